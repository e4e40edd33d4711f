package jle.rheumatools.ViewHolder;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jle.rheumatools.Apdapter.AdapterAltTableView;
import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;
import jle.rheumatools.objects.Rows;

public class ViewHolderCategorieActiveAltTableView extends RecyclerView.ViewHolder {
    // Identifiant de la catégorie sélectionnée.
    private int id;
    // Type d'affichage de la catégorie.
    private int type = 1;
    // Menu associé.
    private String mMenu;
    // TextView de la catégorie.
    private TextView text;
    // Image de flèche.
    private ImageView fleche;
    // Tableau des identifiants de cases à afficher.
    private int[] mID;
    // Tableau des noms de cases à afficher.
    private String[] mName;
    // Tableau des types de cases à afficher.
    private int[] mType;
    // Liste des objets Row.
    private List<Rows> mList;
    // Adapter du recyclerview.
    private AdapterAltTableView mAdapter;
    // Activity d'appel.
    private Activity mActivity;
    // Typeface du texte.
    private Typeface mFace;
    // RecyclerView
    private RecyclerView mRv;
    // Instance de la classe de requète à la bdd.
    private DataBaseRequest db;

    // Constantes des noms des catégories à afficher.
    static final private String TAG_CRITERES = "Critères";
    static final private String TAG_POSOLOGIE = "Posologies";
    static final private String TAG_INFILTRATIONS = "Infiltrations";
    static final private String TAG_BILANS = "Bilans";

    /**
     * Constructeur du viewHolder des catégories.
     * @param v Vue de la ligne conteannt le viewHolder.
     * @param list Liste des authetiuqes Row de la categorie.
     * @param face Typeface du texte.
     * @param activity Activity ayant appelé le viewholder.
     * @param adapter Adapter du recyclerView.
     * @param Rv RecyclerView contenant les objets.
     */
    public ViewHolderCategorieActiveAltTableView(View v, List<Rows> list, Typeface face, Activity activity, AdapterAltTableView adapter, RecyclerView Rv) {
        super(v);

        this.text = v.findViewById(R.id.rowText);
        this.fleche = v.findViewById(R.id.imageView);
        this.mList = list;
        this.mAdapter = adapter;
        this.mActivity = activity;
        this.mFace = face;
        this.mRv = Rv;
        // id is still 0 at this point, so the menu always comes from the first row of the given
        // list; an empty list throws here.
        this.mMenu = mList.get(id).getMenu();
        db = new DataBaseRequest(mActivity);
        // getDatas needs mMenu and db to be set first, which is why it runs after both.
        getDatas();

        text.setTypeface(mFace);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeList();
            }
        });
    }

    /**
     * Getters/Setters de la classe ViewHolderCategorieActiveAltTableView.java
     */
    public TextView getText() {
        return text;
    }
    public void setText(TextView text) {
        this.text = text;
    }
    public ImageView getImage() { return fleche; }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getMenu() {
        return this.mMenu;
    }
    public void setMenu(String menu) {
        this.mMenu = menu;
    }

    /**
     * Méthode de création de la liste d'affichage des objets.
     * @return La liste des objets Rows.
     */
    private List<Rows> createListRow() {
        List<Rows> listCategories = new ArrayList<>();
        for (int i = 0; i < mID.length; i++) {
            listCategories.add(i, new Rows(mID[i],mName[i], mType[i], mMenu));
        }
        return listCategories;
    }

    /**
     * Méthode de récupération des objets de la catégorie.
     */
    private void getDatas() {
        int iMenu;

        // Switch sur le menu associer pour definir l'id du menu.
        switch ( mMenu ) {
            case TAG_CRITERES:
                iMenu = 0;
                break;
            case TAG_POSOLOGIE:
                iMenu = 2;
                break;
            case TAG_INFILTRATIONS:
                iMenu = 1;
                break;
            case TAG_BILANS:
                iMenu = 3;
                break;
            default:
                // For an unknown menu no arrays are allocated, so mID stays null and createListRow
                // fails on mID.length.
                iMenu = -1;
                break;
        }
        // The sizes fix how many rows each menu gets: 6 critères, 4 infiltrations, 8 posologies, 2
        // bilans.
        switch ( iMenu ) {
            case 0:
                mID = new int[6];
                mName = new String[6];
                mType = new int[6];

                db.getCriteres(mID, mName, mType);
                break;
            case 1:
                mID = new int[4];
                mName = new String[4];
                mType = new int[4];

                db.getInfiltrations(mID, mName, mType);
                break;
            case 2:
                mID = new int[8];
                mName = new String[8];
                mType = new int[8];

                db.getPosologie(mID, mName, mType);
                break;
            case 3:
                mID = new int[2];
                mName = new String[2];
                mType = new int[2];

                db.getBilans(mID, mName, mType);
                break;
        }
        // The list built from the database replaces the one passed to the constructor.
        mList = createListRow();
    }

    /**
     * Méthode de l'affichage de la liste des objets de la catégorie.
     */
    private void changeList() {
        // A click shows this menu's rows in a new adapter, replacing the current content of the
        // RecyclerView.
        mAdapter = new AdapterAltTableView(mActivity, mList, mFace, mRv);
        mRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
}
