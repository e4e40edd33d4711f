package jle.rheumatools.ViewHolder;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jle.rheumatools.Apdapter.AdapterScores;
import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;
import jle.rheumatools.objects.Rows;

public class ViewHolderCategorieActive extends RecyclerView.ViewHolder {
    // Identifiant de la catégorie sélectionnée.
    private int id;
    // Type d'affichage de la catégorie.
    private int type = 1;
    // Menu associé.
    private String menu;
    // TextView de la catégorie.
    private TextView text;
    // Image de flèche.
    private ImageView fleche;
    // Tableau des identifiants de cases à afficher.
    private int[] mID = new int[9];
    // Tableau des noms de cases à afficher.
    private String[] mName = new String[9];
    // Liste des objets Row.
    private List<Rows> mList;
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
     * Constructeur du viewHolder des catégories.
     * @param v Vue de la ligne conteannt le viewHolder.
     * @param list Liste des authetiuqes Row de la categorie.
     * @param face Typeface du texte.
     * @param activity Activity ayant appelé le viewholder.
     * @param adapter Adapter du recyclerView.
     * @param Rv RecyclerView contenant les objets.
     */
    public ViewHolderCategorieActive(View v, List<Rows> list,Typeface face, Activity activity,AdapterScores adapter , RecyclerView Rv) {
        super(v);

        this.text = v.findViewById(R.id.rowText);
        this.fleche = v.findViewById(R.id.imageView);
        // The list parameter is stored but replaced three lines below, so only the list built from
        // the database is ever shown.
        this.mList = list;
        this.mAdapter = adapter;
        this.mActivity = activity;
        this.mFace = face;
        this.mRv = Rv;

        db = new DataBaseRequest(mActivity);
        // Nine slots are allocated beforehand, so exactly nine category rows are created.
        db.getPathologies(mID, mName);
        mList = createListRow();

        text.setTypeface(mFace);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeList();
            }
        });
    }

    /**
     * Getters/Setters de la classe ViewHolderCategorieActive.java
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
        return this.menu;
    }
    public void setMenu(String menu) {
        this.menu = menu;
    }

    /**
     * Méthode de création de la liste d'affichage des objets.
     * @return La liste des objets Rows.
     */
    public List<Rows> createListRow() {
        List<Rows> listCategories = new ArrayList<>();
        for (int i = 0; i < mID.length; i++) {
            // Cas particuliers : identifiant et type d'affichage spécifiques.
            if ( mID[i] == 7 ) {
                listCategories.add(i, new Rows(13,mName[i], 4, "categorie"));
            }
            else if ( mID[i] == 8 ) {
                listCategories.add(i, new Rows(15,mName[i], 4, "categorie"));
            }
            else {
                listCategories.add(i, new Rows(mID[i],mName[i], 1, "categorie"));
            }
        }
        return listCategories;
    }

    /**
     * Méthode de changement de la liste d'affichage de l'activité.
     */
    private void changeList() {
        // A click shows the full category list again in a new adapter, replacing whatever the
        // RecyclerView displayed.
        mAdapter = new AdapterScores(mActivity, mList, mFace, mRv);
        mRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
}
