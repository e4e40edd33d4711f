package jle.rheumatools.ViewHolder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jle.rheumatools.Apdapter.AdapterAltTableView;
import jle.rheumatools.Class.AffichageContent;
import jle.rheumatools.Class.AffichageFrax;
import jle.rheumatools.R;
import jle.rheumatools.objects.Rows;

/**
 * Afficher les page de la liste de l'arbre
 */
public class ViewHolderSousCategorie extends RecyclerView.ViewHolder {

    private Activity mActivity;
    private Typeface mFace;
    private RecyclerView mRv;
    private List<Rows> mList;
    private AdapterAltTableView mAdapter;
    private View v;
    private TextView text;
    private int id, type;
    private String menu;

    private View.OnClickListener eventSousCategorie = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Log.i throws on a null message, so menu must be set through setMenu before any click
            // reaches this listener.
            Log.i("listener", menu);
            // Only the one row with type 3, menu "Posologies" and id 20 opens AffichageFrax; every
            // other row opens AffichageContent with the same four extras.
            if(type == 3 && "Posologies".equals(menu) && id == 20){
                Intent intent = new Intent(mActivity, AffichageFrax.class);
                intent.putExtra("name", getText().getText());
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("menu", menu);
                mActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, AffichageContent.class);
                intent.putExtra("name", getText().getText());
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("menu", menu);
                mActivity.startActivity(intent);
            }
            // The selection flags are updated in the shared list before the new adapter is built,
            // so the clicked row's key is the one marked selected when the list redraws.
            setList();
            // A fresh adapter over the same list replaces the one passed to the constructor, so
            // later clicks refer to this new adapter.
            mAdapter = new AdapterAltTableView(mActivity, mList, mFace, mRv);
            mRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Remplissage du ViewHolder
     * @param v item de la liste
     * @param activity activity d'affichage
     * @param face police d'écriture
     * @param list header des pathologies disponible
     * @param adapter l'adapter de la liste
     * @param recyclerView la liste
     */
    public ViewHolderSousCategorie(View v, Activity activity, Typeface face, List<Rows> list, AdapterAltTableView adapter, RecyclerView recyclerView){
        super(v);
        this.v = v;
        mFace = face;
        mActivity = activity;
        mList = list;
        mAdapter = adapter;
        mRv = recyclerView;
        // The row layout must contain R.id.rowText, otherwise the setTypeface call on the next
        // line fails.
        text = v.findViewById(R.id.rowText);
        text.setTypeface(mFace);
        v.setOnClickListener(eventSousCategorie);
    }

    /**
     * Mettre la page active en noir
     * @param bool item selectionné
     */
    public void setBackground(Boolean bool){
        // Only true paints the row black; false clears the background, so a recycled view does
        // not keep black.
        if(bool){
            v.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black));
        }
        else {
            v.setBackground(null);
        }
    }

    /**
     * Field Methode
     */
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
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public TextView getText() {
        return text;
    }

    public void setText(TextView text) {
        this.text = text;
    }

    /**
     * Mise à jour de la liste, mettre le curseur au bon endroit
     */
    private void setList(){
        // Every row is visited so that exactly the rows whose key equals id are selected and all
        // others are cleared; with several matching keys, all of them are selected.
        for(int j = 0; j < mList.size(); j++){
            if(id == mList.get(j).getKey())
                mList.get(j).setSelected(true);
            else
                mList.get(j).setSelected(false);
        }
    }
}
