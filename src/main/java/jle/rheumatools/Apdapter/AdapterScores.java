/*
 * Maps each Rows to a view holder chosen by its type. Type 1 is a category and type 2 an active
 * category. Type 3 uses the subcategory layout, and type 4 uses the plain row layout. Types 3, 4
 * and any other value all get a ViewHolderContentScore, and each holder receives the activity,
 * typeface, list, this adapter and the RecyclerView. When binding, both category kinds and all
 * score rows copy title, key, type and menu into the holder. Unlike the other list adapters, no
 * selected flag or background is set here.
 */
package jle.rheumatools.Apdapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import jle.rheumatools.R;
import jle.rheumatools.ViewHolder.ViewHolderCategorie;
import jle.rheumatools.ViewHolder.ViewHolderCategorieActive;
import jle.rheumatools.ViewHolder.ViewHolderContentScore;
import jle.rheumatools.objects.Rows;

public class AdapterScores extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Rows> mList;
    public Typeface mFace;
    private AdapterScores mAdapter;
    private RecyclerView mRv;
    private Activity mActivity;
    /**
     * These values double as view types and switch labels, so they must equal the values
     * Rows.getType returns; a type of 0 has no constant and takes the default branches.
     */
    private final int categorie = 1;
    private final int categorieActive = 2;
    private final int sousCategorie = 3;
    /**
     * Type 4 has no case in onBindViewHolder; it is bound by the default branch, which casts to
     * ViewHolderContentScore, the class built for it here.
     */
    private final int CategorieOpen = 4;
    /**
     * Holds the row being bound and is overwritten on every bind.
     */
    private Rows mRow;

    public AdapterScores(Activity mActivity, List<Rows> mList, Typeface mFace, RecyclerView mRv) {
        this.mList = mList;
        this.mFace = mFace;
        this.mAdapter = this;
        this.mRv = mRv;
        this.mActivity = mActivity;
    }

    @Override
    public int getItemViewType(int position) {

        // Because the row type is the view type, holders are pooled per type and the casts in
        // onBindViewHolder match the class created for that type.
        return mList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        switch (viewType){
            case categorie:
                View v1 = inflater.inflate(R.layout.layout_row_categorie, viewGroup, false);
                viewHolder = new ViewHolderCategorie(v1, mList, mFace, mActivity, mAdapter, mRv);
                break;

            case categorieActive:
                View v2 = inflater.inflate(R.layout.layout_row_categorieactive, viewGroup, false);
                viewHolder = new ViewHolderCategorieActive(v2, mList, mFace, mActivity, mAdapter, mRv);
                break;

            case sousCategorie:
                View v3 = inflater.inflate(R.layout.layout_row_souscategorie, viewGroup, false);
                viewHolder = new ViewHolderContentScore(v3, mActivity, mFace, mList, mAdapter, mRv);
                break;

            // Same holder class as type 3, but the plain row layout, so only the look differs.
            case CategorieOpen:
                View v4 = inflater.inflate(R.layout.layout_row, viewGroup, false);
                viewHolder = new ViewHolderContentScore(v4, mActivity, mFace, mList, mAdapter, mRv);
                break;
            // Unknown types, such as 0 or 9, get the subcategory layout with a score holder.
            default:

                View v5 = inflater.inflate(R.layout.layout_row_souscategorie, viewGroup, false);
                viewHolder = new ViewHolderContentScore(v5, mActivity, mFace, mList, mAdapter, mRv);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's own view type picks the case, which mirrors the case that created it in
        // onCreateViewHolder.
        switch (viewHolder.getItemViewType()){
            case categorie:
                ViewHolderCategorie cat = (ViewHolderCategorie) viewHolder;
                configureViewHolderCategorie(cat,position);

                break;

            case categorieActive:
                ViewHolderCategorieActive catA = (ViewHolderCategorieActive) viewHolder;
                configureViewHolderCategorieActive(catA, position);
                break;

            case sousCategorie:
                ViewHolderContentScore sousCategorie = (ViewHolderContentScore) viewHolder;
                configureViewHolderSousCategorie(sousCategorie, position);
                break;

            // Covers type 4 and every unknown type, all of which were created as
            // ViewHolderContentScore.
            default:
                ViewHolderContentScore sousCategorie2 = (ViewHolderContentScore) viewHolder;
                configureViewHolderSousCategorie(sousCategorie2, position);

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Copies title, key, type and menu; no background is passed for categories.
     */
    private void configureViewHolderCategorie(ViewHolderCategorie v, int position){
        mRow = mList.get(position);
        v.getText().setText(mRow.getTitle());
        v.setId(mRow.getKey());
        v.setType(mRow.getType());
        v.setMenu(mRow.getMenu());
    }

    /**
     * Used for every score row, whether its layout is the subcategory or the plain row one.
     */
    private void configureViewHolderSousCategorie(ViewHolderContentScore v, int position){
        mRow = mList.get(position);
        v.getText().setText(mRow.getTitle());
        v.setId(mRow.getKey());
        v.setType(mRow.getType());
        v.setMenu(mRow.getMenu());
    }

    /**
     * Active categories get the same four values as plain categories.
     */
    private void configureViewHolderCategorieActive(ViewHolderCategorieActive v, int position){
        mRow = mList.get(position);
        v.getText().setText(mRow.getTitle());
        v.setId(mRow.getKey());
        v.setType(mRow.getType());
        v.setMenu(mRow.getMenu());
    }

}
