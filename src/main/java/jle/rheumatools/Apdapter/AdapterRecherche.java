/*
 * Lists the CellRecherche entries returned by DataBaseRequest.getRecherche. A tap reloads that
 * list, marks the tapped entry selected, installs a new adapter on the RecyclerView and scrolls
 * back to the entry. An entry of type 2 opens IndexLink with its title and id. Any other type
 * opens AffichageRecherche with title, id, menu, categorie and type. Selected entries are drawn
 * with a black background in onBindViewHolder.
 */
package jle.rheumatools.Apdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import jle.rheumatools.Cells.CellRecherche;
import jle.rheumatools.Class.AffichageRecherche;
import jle.rheumatools.Class.IndexLink;
import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;

public class AdapterRecherche extends RecyclerView.Adapter<AdapterRecherche.MyViewHolder> {

    private List<CellRecherche> mList;
    public Typeface mFace;
    private AdapterRecherche mAdapter;
    /**
     * Static, so all instances share one RecyclerView, and each constructor replaces it.
     */
    private static RecyclerView mRv;
    private Activity mActivity;
    private DataBaseRequest db;
    /**
     * Set by the click handler; onBindViewHolder's final parameter of the same name hides this
     * field.
     */
    private int position;

    public AdapterRecherche(Activity mActivity, RecyclerView rv, List<CellRecherche> mList, Typeface mFace) {
        this.mRv = rv;
        this.mList = mList;
        this.mFace = mFace;
        this.mAdapter = this;
        this.mActivity = mActivity;
    }

    @Override
    public AdapterRecherche.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_row, viewGroup, false);
        return new AdapterRecherche.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterRecherche.MyViewHolder holder, final int position) {
        CellRecherche row = mList.get(position);
        // Selected rows get a black background, which is cleared for the others, so a recycled
        // holder does not stay black.
        if (row.isSelected()){
            holder.itemView.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
        }
        else {
            holder.itemView.setBackground(null);
        }
        holder.display(row);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    @Override
    public int getItemViewType(int position) {

        // The view type is the entry's id, so with a single layout it only limits which entries
        // may reuse a holder.
        return mList.get(position).getId();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private CellRecherche mRow;
        private final TextView text;


        public MyViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.rowText);
            text.setTypeface(mFace);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The entry's own stored position indexes the reloaded list, so it must equal
                    // the entry's index in getRecherche's result; position 2 marks and scrolls to
                    // the third entry.
                    position = mRow.getPosition();
                    db = new DataBaseRequest(mActivity);
                    // Selection is applied to the freshly queried list that the new adapter will
                    // show, not to the list bound so far.
                    mList = db.getRecherche();
                    mList.get(position).setSelected(true);
                    mAdapter = new AdapterRecherche(mActivity, mRv, mList, mFace);
                    mRv.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    mRv.scrollToPosition(position);
                    // Type 2 entries go to IndexLink, which receives only name and id; every other
                    // type gets the full set of extras for AffichageRecherche.
                    if (mRow.getType() == 2){
                        Intent intentLink = new Intent(mActivity, IndexLink.class);
                        intentLink.putExtra("name", mRow.getTitle());
                        intentLink.putExtra("id", mRow.getId());
                        mActivity.startActivity(intentLink);
                    }
                    else {
                        Intent intent = new Intent(mActivity, AffichageRecherche.class);
                        intent.putExtra("name", mRow.getTitle());
                        intent.putExtra("id", mRow.getId());
                        intent.putExtra("menu", mRow.getMenu());
                        intent.putExtra("categorie", mRow.getCategorie());
                        intent.putExtra("type", mRow.getType());


                        mActivity.startActivity(intent);


                    }

                }
            });
        }

        /**
         * Only the text is set here, because the selected background is already handled in
         * onBindViewHolder.
         */
        public void display (CellRecherche row){
            mRow = row;
            text.setText(mRow.getTitle());
        }

    }
}
