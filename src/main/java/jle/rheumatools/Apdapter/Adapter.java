/*
 * Shows a list of Rows as one text line each and, on tap, makes the tapped row the selected one
 * and opens AffichageContent with its title, key and menu as extras. The view holder remembers the
 * Rows it last displayed. Its click handler updates the selection flags in the shared list, starts
 * the activity, then puts a fresh Adapter over the same list on the same RecyclerView so every row
 * is bound again with the new highlight. Selection is stored in the Rows objects, so it survives
 * the adapter swap.
 */
package jle.rheumatools.Apdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import jle.rheumatools.Class.AffichageContent;
import jle.rheumatools.R;
import jle.rheumatools.objects.Rows;

public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {

    private Rows mRow;
    private List<Rows> mList;
    public Typeface mFace;
    /**
     * Starts as this; the click handler replaces it with each new adapter it installs.
     */
    private Adapter mAdapter;
    private RecyclerView mRv;
    private Activity mActivity;

    /**
     * The list is kept by reference, so flag changes made by setList are seen by any other holder
     * of that list, including the adapters created on click.
     */
    public Adapter(Activity mActivity, List<Rows> mList, Typeface mFace, RecyclerView mRv) {
        this.mList = mList;
        this.mFace = mFace;
        this.mAdapter = this;
        this.mRv = mRv;
        this.mActivity = mActivity;
    }

    @Override
    public Adapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_row, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.display(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All types inflate the same layout here, so the row type only keeps RecyclerView from
        // reusing a holder for a row of a different type.
        return mList.get(position).getType();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private Rows mRow;
        private final TextView text;


        public MyViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.rowText);
            // The typeface is applied once at creation, because a holder is rebound many times but
            // created once.
            text.setTypeface(mFace);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mActivity, AffichageContent.class);
                    // mRow is the row most recently passed to display, so the extras describe
                    // whatever this holder currently shows.
                    intent.putExtra("name", mRow.getTitle());
                    intent.putExtra("id", mRow.getKey());
                    intent.putExtra("menu", mRow.getMenu());
                    // Flags are updated before the new adapter is built, so its binding paints the
                    // tapped row black and clears the others.
                    setList();
                    mActivity.startActivity(intent);
                    // Swapping in a new adapter over the same list and RecyclerView makes every
                    // visible row bind again from the updated flags.
                    mAdapter = new Adapter(mActivity, mList, mFace, mRv);
                    mRv.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                }
            });
        }

        public void display (Rows row){
            mRow = row;
            // The background is reset when not selected, so a recycled holder does not keep the
            // black background of an earlier selected row.
            if (mRow.getSelected()){
                itemView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black));
            }
            else {
                itemView.setBackground(null);
            }
            text.setText(mRow.getTitle());
        }

        /**
         * Each row whose key equals the tapped row's key (compared with ==) is selected and every
         * other row is cleared; with keys [3, 5, 3], tapping a 3 selects the first and third rows.
         */
        private void setList(){
            for (int i = 0 ; i < mList.size(); i++) {
                if (mRow.getKey() == mList.get(i).getKey()){
                    mList.get(i).setSelected(true);
                }
                else {
                    mList.get(i).setSelected(false);
                }
            }
        }
    }
}
