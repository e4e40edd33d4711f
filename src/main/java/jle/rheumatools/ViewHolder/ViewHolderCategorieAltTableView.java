package jle.rheumatools.ViewHolder;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jle.rheumatools.Apdapter.AdapterAltTableView;
import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;
import jle.rheumatools.objects.Rows;

public class ViewHolderCategorieAltTableView extends RecyclerView.ViewHolder {
    // Identifiant de la catégorie selectionnée.
    private int id;
    // Type d'affichage de la catégorie.
    private int type = 1;
    // Menu associé.
    private String mMenu;
    // TextView des catégories.
    private TextView text;
    // Tableau des identifiants de cases à afficher.
    private int[] mID;
    // Tableau des noms de cases à afficher.
    private String[] mName;
    // Tableau des types de cases à afficher.
    private int[] mType;
    // Tableau des noms de sous-cases à afficher.
    private String[] mNameScore;
    // Tableau des identifiants de sous-cases à afficher.
    private int[] mIDScore;
    // Liste des lignes.
    private List<Rows> mList;
    // Liste des lignes de catégories.
    private List<Rows> categories;
    // Liste des lignes de sous-catégories.
    private List<Rows> sousCategories;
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
     * Menu name given to sub-category rows; set only in getDatas and null when the menu is not
     * recognised.
     */
    private String tagToUse;

    /**
     * Constructeur du viewHolder des catégories.
     * @param v Vue de la ligne conteannt le viewHolder.
     * @param list Liste des authetiuqes Row de la categorie.
     * @param face Typeface du texte.
     * @param activity Activity ayant appelé le viewholder.
     * @param adapter Adapter du recyclerView.
     * @param Rv RecyclerView contenant les objets.
     */
    public ViewHolderCategorieAltTableView(final View v, List<Rows> list, Typeface face, Activity activity,AdapterAltTableView adapter , RecyclerView Rv) {
        super(v);

        this.text = v.findViewById(R.id.rowText);
        this.mAdapter = adapter;
        this.mActivity = activity;
        this.mFace = face;
        this.mRv = Rv;
        // The display list starts empty and is filled only on a click; the given list is used only
        // to read the menu.
        this.mList = new ArrayList<>();
        // id is still 0 here, so the menu is read from the first row of the given list; an empty
        // list throws.
        this.mMenu = list.get(id).getMenu();

        db = new DataBaseRequest(mActivity);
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
     * Getters/Setters de la classe ViewHolderCategorieAltTableView.java
     */
    public TextView getText() {
        return text;
    }
    public void setText(TextView text) {
        this.text = text;
    }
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
     * Méthode de création de la liste des catégories.
     * @return Liste des catégories.
     */
    private List<Rows> createRowCategorie() {
        List<Rows> listCategories = new ArrayList<>();
        for (int i = 0; i < mID.length; i++) {
            // getMenu returns mMenu, so a later setMenu changes the menu of rows built afterwards,
            // but categories is built only once in the constructor.
            listCategories.add(i, new Rows(mID[i], mName[i], mType[i], getMenu()));
        }
        return listCategories;
    }

    /**
     * Méthode de création de la liste des sous-catégories.
     * @return Liste des sous-catégories.
     */
    private List<Rows> createRowSousCategorie() {
        List<Rows> listSousCategories = new ArrayList<>();
        for (int i = 0; i < mIDScore.length; i++) {
            listSousCategories.add(i, new Rows(mIDScore[i],mNameScore[i], 3, tagToUse));
        }
        return listSousCategories;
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
                iMenu = -1;
                break;
        }
        switch ( iMenu ) {
            case 0:
                mID = new int[6];
                mName = new String[6];
                mType = new int[6];
                tagToUse = TAG_CRITERES;

                db.getCriteres(mID, mName, mType);
                break;
            case 1:
                mID = new int[4];
                mName = new String[4];
                mType = new int[4];
                tagToUse = TAG_INFILTRATIONS;

                db.getInfiltrations(mID, mName, mType);
                break;
            case 2:
                mID = new int[8];
                mName = new String[8];
                mType = new int[8];
                tagToUse = TAG_POSOLOGIE;

                db.getPosologie(mID, mName, mType);
                break;
            case 3:
                mID = new int[2];
                mName = new String[2];
                mType = new int[2];
                tagToUse = TAG_BILANS;

                db.getBilans(mID, mName, mType);
                break;
        }
        // Categories are built once, when the holder is created, and reused on every click.
        categories = createRowCategorie();
    }

    /**
     * Modification de la liste de catégorie en cours d'affichage.
     */
    private void changeList() {
        // Only ids 0 to 5 get arrays; for other ids mIDScore keeps its last value, or stays null
        // on the first click.
        switch ( id ) {
            case 0:
                mIDScore = new int[5];
                mNameScore = new String[5];

                db.getSousCriteres(mIDScore, mNameScore, id);
                break;

            case 1:
                mIDScore = new int[3];
                mNameScore = new String[3];

                db.getSousCriteres(mIDScore, mNameScore, id);
                break;

            case 2:
                mIDScore = new int[12];
                mNameScore = new String[12];

                db.getSousCriteres(mIDScore, mNameScore, id);
                break;
            case 3:
                mIDScore = new int[3];
                mNameScore = new String[3];

                // Id 3 reads three rows of materiel instead of sub-criteria, still shown as
                // display type 3.
                db.getMateriel(mIDScore, mNameScore);
                break;
            case 4:
                mIDScore = new int[5];
                mNameScore = new String[5];

                db.getSousCriteres(mIDScore, mNameScore, id);
                break;
            case 5:
                mIDScore = new int[3];
                mNameScore = new String[3];

                db.getSousCriteres(mIDScore, mNameScore, id);
                break;
        }

        sousCategories = createRowSousCategorie();
        concatLists();
    }

    /**
     * Méthode d'affichage de la liste de catégories.
     */
    private void concatLists() {
        // mList is never cleared, so each click appends the categories and sub-categories again
        // after what is already there.
        for (int i = 0; i < categories.size(); i++) {
            mList.add(categories.get(i));
            // Unlike ViewHolderCategorie, the selected category is found by comparing the row key
            // with id, not by position.
            if (categories.get(i).getKey() == id) {
                categories.get(i).setType(2);
                for (int j = 0; j < sousCategories.size(); j++) {
                    mList.add(sousCategories.get(j));
                }
            }
        }
        // A new adapter built on the combined list replaces the caller's one.
        mAdapter = new AdapterAltTableView(mActivity, mList, mFace, mRv);
        mRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
}
