package jle.rheumatools.Cells;

/**
 * One row of the Recherche table: the page's id in its own table, its title, menu, category
 * header, type (0 database page, 2 index entry, other bundled page) and its position in the
 * list it was read into. The index id is taken but not kept: IndexLink joins on it in SQL.
 */
public class CellRecherche {
    private int id;
    private String title;
    private String menu;
    private String categorie;
    private int type;
    private int position;
    /**
     * Never set by the constructor, so every new cell starts unselected until setSelected is
     * called.
     */
    private boolean selected;

    public CellRecherche(int id, String title, String menu, String categorie, int type, int idIndex, int position) {
        this.id = id;
        this.title = title;
        this.menu = menu;
        this.categorie = categorie;
        this.type = type;
        // The idIndex argument is dropped here, so no getter can return it.
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMenu() {
        return menu;
    }

    public String getCategorie() {
        return categorie;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
