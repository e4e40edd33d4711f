/*
 * Turns a list of Rows into four kinds of row views chosen by each row's type: 0 content, 1
 * category, 2 active category, 3 subcategory. Any other type falls back to the subcategory layout
 * and holder. onCreateViewHolder inflates the matching layout and passes the activity, typeface,
 * list, this adapter and the RecyclerView to the holder. onBindViewHolder casts the holder back to
 * the same class and copies title, key, type and menu into it. Only content and subcategory
 * holders also get the row's selected flag for their background.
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
import jle.rheumatools.ViewHolder.ViewHolderCategorieActiveAltTableView;
import jle.rheumatools.ViewHolder.ViewHolderCategorieAltTableView;
import jle.rheumatools.ViewHolder.ViewHolderContent;
import jle.rheumatools.ViewHolder.ViewHolderSousCategorie;
import jle.rheumatools.objects.Rows;

public class AdapterAltTableView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Rows> mList;
    public Typeface mFace;
    private AdapterAltTableView mAdapter;
    private RecyclerView mRv;
    private Activity mActivity;
    /**
     * These values serve both as view types and as switch labels, so they must equal what
     * Rows.getType returns for each kind of row.
     */
    private final int content = 0;
    private final int categorie = 1;
    private final int categorieActive = 2;
    private final int sousCategorie = 3;
    /**
     * Holds the row being bound; each configure method overwrites it, so it is only meaningful
     * during a bind.
     */
    private Rows mRow;

    public AdapterAltTableView(Activity mActivity, List<Rows> mList, Typeface mFace, RecyclerView mRv) {
        this.mList = mList;
        this.mFace = mFace;
        this.mAdapter = this;
        this.mRv = mRv;
        this.mActivity = mActivity;
    }

    @Override
    public int getItemViewType(int position) {

        // The row type is the view type, so RecyclerView keeps a separate pool per type and only
        // rebinds a holder with rows of its own type, which is what makes the casts in
        // onBindViewHolder hold.
        return mList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        switch (viewType){
            case content:
                View v1 = inflater.inflate(R.layout.layout_row, viewGroup, false);
                viewHolder = new ViewHolderContent(v1, mActivity, mFace, mList, mAdapter, mRv);
                break;

            case categorie:
                View v2 = inflater.inflate(R.layout.layout_row_categorie, viewGroup, false);
                viewHolder = new ViewHolderCategorieAltTableView(v2, mList, mFace, mActivity, mAdapter, mRv);
                break;

            case categorieActive:
                View v3 = inflater.inflate(R.layout.layout_row_categorieactive, viewGroup, false);
                viewHolder = new ViewHolderCategorieActiveAltTableView(v3, mList, mFace, mActivity, mAdapter, mRv);
                break;

            case sousCategorie:
                View v4 = inflater.inflate(R.layout.layout_row_souscategorie, viewGroup, false);
                viewHolder = new ViewHolderSousCategorie(v4, mActivity, mFace, mList, mAdapter, mRv);
                break;

            // A row of an unlisted type, say 7, gets the subcategory layout and holder, and the
            // default branch in onBindViewHolder casts it back to the same class.
            default:

                View v5 = inflater.inflate(R.layout.layout_row_souscategorie, viewGroup, false);
                viewHolder = new ViewHolderSousCategorie(v5, mActivity, mFace, mList, mAdapter, mRv);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // getItemViewType on the holder returns the type it was created for, so each case here
        // matches the holder class built in the same case of onCreateViewHolder.
        switch (viewHolder.getItemViewType()){
            case content:
                ViewHolderContent content = (ViewHolderContent) viewHolder;
                configureViewHolderContent(content, position);
                break;

            case categorie:
                ViewHolderCategorieAltTableView cat = (ViewHolderCategorieAltTableView) viewHolder;
                configureViewHolderCategorieAltTableView(cat,position);
                break;

            case categorieActive:
                ViewHolderCategorieActiveAltTableView catA = (ViewHolderCategorieActiveAltTableView) viewHolder;
                configureViewHolderCategorieActiveAltTableView(catA, position);
                break;

            case sousCategorie:
                ViewHolderSousCategorie sousCategorie = (ViewHolderSousCategorie) viewHolder;
                configureViewHolderSousCategorie(sousCategorie, position);
                break;

            default:
                ViewHolderSousCategorie sousCategorie2 = (ViewHolderSousCategorie) viewHolder;
                configureViewHolderSousCategorie(sousCategorie2, position);

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Sets the text, passes key, type and menu to the holder, and hands it the selected flag so it
     * can set its background.
     */
    private void configureViewHolderContent(ViewHolderContent v, int position){
        mRow = mList.get(position);
        v.getText().setText(mRow.getTitle());
        v.setId(mRow.getKey());
        v.setType(mRow.getType());
        v.setMenu(mRow.getMenu());
        v.setBackground(mRow.getSelected());
    }

    /**
     * Category holders get the same data as content holders but no selected flag, so nothing here
     * changes their background.
     */
    private void configureViewHolderCategorieAltTableView(ViewHolderCategorieAltTableView v, int position){
        mRow = mList.get(position);
        v.getText().setText(mRow.getTitle());
        v.setId(mRow.getKey());
        v.setType(mRow.getType());
        v.setMenu(mRow.getMenu());
    }

    /**
     * Same steps as for content rows, including the selected flag for the background.
     */
    private void configureViewHolderSousCategorie(ViewHolderSousCategorie v, int position){
        mRow = mList.get(position);
        v.getText().setText(mRow.getTitle());
        v.setId(mRow.getKey());
        v.setType(mRow.getType());
        v.setMenu(mRow.getMenu());
        v.setBackground(mRow.getSelected());
    }

    /**
     * Like the plain category case, no selected flag is passed.
     */
    private void configureViewHolderCategorieActiveAltTableView(ViewHolderCategorieActiveAltTableView v, int position){
        mRow = mList.get(position);
        v.getText().setText(mRow.getTitle());
        v.setId(mRow.getKey());
        v.setType(mRow.getType());
        v.setMenu(mRow.getMenu());
    }

}
