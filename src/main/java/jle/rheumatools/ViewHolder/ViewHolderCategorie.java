package jle.rheumatools.ViewHolder;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jle.rheumatools.Apdapter.AdapterScores;
import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;
import jle.rheumatools.objects.Rows;

/**
 * Viewholder permettant d'afficher les catégories.
 */
public class ViewHolderCategorie extends RecyclerView.ViewHolder {
    // Identifiant de la catégorie selectionnée.
    private int id;
    // Type d'affichage de la catégorie.
    private int type = 1;
    // Menu associé.
    private String mMenu = "categorie";
    // TextView des catégories.
    private TextView text;
    // Tableau des identifiants de cases à afficher.
    private int[] mID = new int[9];
    // Tableau des noms de cases à afficher.
    private String[] mName = new String[9];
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
    private AdapterScores mAdapter;
    // Activity d'appel.
    private Activity mActivity;
    // Typeface du texte.
    private Typeface mFace;
    // RecyclerView
    private RecyclerView mRv;
    // Instance de la classe de requète à la bdd.
    private DataBaseRequest db;

    /**
     * Constructeur du viewHolder des catégories de la partie Scores.
     *
     * @param v Vue de la ligne contenant le viewHolder.
     * @param list Liste des authetiuqes Row de la categorie.
     * @param face Typeface du texte.
     * @param activity Activity ayant appelé le viewholder.
     * @param adapter Adapter du recyclerView.
     * @param Rv RecyclerView contenant les objets.
     */
    public ViewHolderCategorie(final View v, List<Rows> list, Typeface face, Activity activity,AdapterScores adapter , RecyclerView Rv) {
        // The list parameter is never stored; this holder builds its own list from the database
        // and starts with an empty display list.
        super(v);

        this.text = v.findViewById(R.id.rowText);
        this.mAdapter = adapter;
        this.mActivity = activity;
        this.mFace = face;
        this.mRv = Rv;
        this.mList = new ArrayList<>();

        db = new DataBaseRequest(mActivity);
        // Both arrays are allocated with nine slots before this call, so the category list built
        // next always has nine rows, whatever the query fills in.
        db.getPathologies(mID, mName);
        // Built once here, with the default type 1 and menu "categorie", so later calls to setType
        // or setMenu do not change these rows.
        this.categories = createRowCategorie();

        text.setTypeface(mFace);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeList();
            }
        });
    }

    /**
     * Getters/Setters de la classe ViewHolderCategorie.java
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
            listCategories.add(i, new Rows(mID[i], mName[i], type, mMenu));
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
            listSousCategories.add(i, new Rows(mIDScore[i],mNameScore[i], 3, "Scores"));
        }
        return listSousCategories;
    }

    /**
     * Modification de la liste de catégorie en cours d'affichage.
     */
    private void changeList() {
        // Only ids 0 to 8 get sub-score arrays; for any other id the arrays keep their previous
        // value, or stay null on the first click.
        switch ( id ) {
            case 0:
                mIDScore = new int[3];
                mNameScore = new String[3];
                break;
            case 1:
                mIDScore = new int[3];
                mNameScore = new String[3];
                break;
            case 2:
                mIDScore = new int[1];
                mNameScore = new String[1];
                break;
            case 3:
                mIDScore = new int[1];
                mNameScore = new String[1];
                break;
            case 4:
                mIDScore = new int[2];
                mNameScore = new String[2];
                break;
            case 5:
                mIDScore = new int[2];
                mNameScore = new String[2];
                break;
            case 6:
                mIDScore = new int[2];
                mNameScore = new String[2];
                break;
            case 7:
            case 8:
                mIDScore = new int[1];
                mNameScore = new String[1];
                break;
        }

        // The array sizes chosen above fix how many sub-scores are read; for example, id 4 yields
        // exactly two rows.
        db.getScores(id, mIDScore, mNameScore);
        sousCategories = createRowSousCategorie();
        concatLists();
    }

    /**
     * MÉthode d'affichage de la liste de catégories.
     */
    private void concatLists() {
        // The display list is never cleared, so each click appends another full set of categories
        // after the rows already there.
        for (int i = 0; i < categories.size(); i++) {
            mList.add(categories.get(i));
            // The match is on the position in the list, not the row key, so it relies on the
            // category at index id being the selected one.
            if (i == id) {
                // Because of the appends, index i only points at the category just added on the
                // first click; later clicks mark a row from the earlier set.
                mList.get(i).setMenu("active");
                mList.get(i).setType(2);
                for (int j = 0; j < sousCategories.size(); j++) {
                    mList.add(sousCategories.get(j));
                }
            }
        }
        // A new adapter replaces the caller's one, and the new list becomes the whole content of
        // the RecyclerView.
        mAdapter = new AdapterScores(mActivity, mList, mFace, mRv);
        mRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
}
