/*
 * Lists the CellRecherche entries returned for one id and, on tap, reloads that list from
 * DataBaseRequest.getIndexLink with the same id. It then marks the tapped entry selected, installs
 * a new adapter on the RecyclerView, scrolls back to the entry and opens AffichageRecherche. The
 * extras are the entry's title, id, menu, categorie and type. Selection is drawn in
 * onBindViewHolder as a black background, and the holder only sets the text.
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
import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;

public class AdapterIndexLink extends RecyclerView.Adapter<AdapterIndexLink.MyViewHolder> {

    private List<CellRecherche> mList;
    public Typeface mFace;
    private AdapterIndexLink mAdapter;
    /**
     * Static, so it is shared by every instance of this class and overwritten by each constructor.
     */
    private static RecyclerView mRv;
    private Activity mActivity;
    private DataBaseRequest db;
    /**
     * The id given to getIndexLink on every tap; it is also passed on to each new adapter, so
     * reloads keep querying the same link list.
     */
    private int mID;
    /**
     * Written by the click handler; onBindViewHolder's parameter of the same name hides it.
     */
    private int position;

    public AdapterIndexLink(Activity mActivity, RecyclerView rv, List<CellRecherche> mList, Typeface mFace, int id) {
        this.mRv = rv;
        this.mList = mList;
        this.mFace = mFace;
        this.mAdapter = this;
        mID = id;
        this.mActivity = mActivity;
    }

    @Override
    public AdapterIndexLink.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_row, viewGroup, false);
        return new AdapterIndexLink.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterIndexLink.MyViewHolder holder, int position) {
        CellRecherche row = mList.get(position);
        // The background turns black for selected rows and is cleared for the others, so recycled
        // holders do not keep it.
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

        // Each entry's id is its view type, so holders are only reused for entries with the same
        // id, although all of them use one layout.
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


                    // The index comes from the entry itself and is used to index the freshly
                    // loaded list, so it must match the entry's place in getIndexLink's result: a
                    // position of 4 selects and scrolls to the fifth entry.
                    position = mRow.getPosition();
                    db = new DataBaseRequest(mActivity);
                    // The selected flag is set on the list just returned by the query, not on the
                    // list currently shown.
                    mList = db.getIndexLink(mID);
                    mList.get(position).setSelected(true);
                    mAdapter = new AdapterIndexLink(mActivity, mRv, mList, mFace, mID);
                    mRv.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    mRv.scrollToPosition(position);


                    // mRow still refers to the entry from the list that was displayed, which
                    // supplies the extras.
                    Intent intent = new Intent(mActivity, AffichageRecherche.class);
                    intent.putExtra("name", mRow.getTitle());
                    intent.putExtra("id", mRow.getId());
                    intent.putExtra("menu", mRow.getMenu());
                    intent.putExtra("categorie", mRow.getCategorie());
                    intent.putExtra("type", mRow.getType());


                    mActivity.startActivity(intent);


                }
            });
        }

        /**
         * Only the text is set; the background has already been chosen in onBindViewHolder before
         * this call.
         */
        public void display (CellRecherche row){
            mRow = row;
            text.setText(mRow.getTitle());
        }

    }
}
