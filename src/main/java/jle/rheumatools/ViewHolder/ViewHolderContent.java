package jle.rheumatools.ViewHolder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jle.rheumatools.Apdapter.AdapterAltTableView;
import jle.rheumatools.Class.AffichageContent;
import jle.rheumatools.R;
import jle.rheumatools.objects.Rows;

/**
 * Viewholder permettant d'afficher les contenus.
 */
public class ViewHolderContent extends RecyclerView.ViewHolder {
    private int id;
    private int type;
    private String menu;
    private List<Rows> mList;
    private TextView text;
    private View v;
    private RecyclerView mRv;
    private AdapterAltTableView mAdapter;
    private Activity mActivity;
    private Typeface mFace;

    /**
     * Constructeur du viewHolder des contenus.
     * @param v Vue de la ligne conteannt le viewHolder.
     * @param activity Activity ayant appelé le viewHolder.
     * @param face Typeface du texte.
     * @param list Liste des objets Row affichés.
     * @param adapter Adapter du recyclerView.
     * @param Rv RecyclerView contenant les objets.
     */
    public ViewHolderContent(View v, Activity activity, Typeface face, List<Rows> list, AdapterAltTableView adapter , RecyclerView Rv) {
        super(v);
        this.v = v;
        this.mFace = face;
        this.mActivity = activity;
        this.mList = list;
        this.mAdapter = adapter;
        this.mRv = Rv;

        this.text = v.findViewById(R.id.rowText);
        this.text.setTypeface(mFace);
        // The listener is a field initialiser, so it already exists when the constructor runs and
        // can be attached here.
        v.setOnClickListener(eventContent);
    }

    private View.OnClickListener eventContent = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mActivity, AffichageContent.class);

            // getText() returns the TextView, so its current text is what the opened screen
            // receives as its name.
            intent.putExtra("name", getText().getText());
            intent.putExtra("id", getId());
            intent.putExtra("type", type);
            intent.putExtra("menu", getMenu());
            mActivity.startActivity(intent);

            // Selection is marked only after the new screen has been asked to open; the list is
            // then redrawn with its new selection state.
            setList();
            mAdapter = new AdapterAltTableView(mActivity, mList, mFace, mRv);
            mRv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Getters/Setters de la classe ViewHolderContent.java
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
        return this.menu;
    }
    public void setMenu(String menu) {
        this.menu = menu;
    }

    /**
     * Méthode d'altenance des backgrounds des lignes.
     * @param resultBack Resultat de l'alternance.
     */
    public void setBackground(Boolean resultBack) {
        // Only true sets a colour; false clears the background, so a recycled view does not keep
        // black.
        if ( resultBack ) {
            v.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black));
        }
        else {
            v.setBackground(null);
        }
    }

    /**
     * Méthode de définition du Row actuellement sélectionné.
     */
    private void setList() {
        // Exactly the rows whose key equals id are marked selected and all others are cleared, so
        // several rows sharing that key are all selected.
        for (int i = 0; i < mList.size(); i++) {
            if ( id == mList.get(i).getKey() ) {
                mList.get(i).setSelected(true);
            }
            else {
                mList.get(i).setSelected(false);
            }
        }
    }
}
