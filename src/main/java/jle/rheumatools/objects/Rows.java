package jle.rheumatools.objects;

/**
 * One line of a list: its key in its table, its title, its display type (0 content, 1 category,
 * 2 active category, 3 sub-category, 4 open category) and the menu it belongs to.
 */
public class Rows {
    private int key;
    private String title;
    private int type;
    private String menu;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    public Rows(int key, String title, int type, String menu) {
        this.key = key;
        this.title = title;
        this.type = type;
        this.menu = menu;
    }

    public int getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * The type is not checked: any int is kept, though the class comment names only 0 to 4.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
