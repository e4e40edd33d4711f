/*
 * Lists the links for one index entry. onCreate reads the id and name extras, fetches the rows for
 * that id from DataBaseRequest.getIndexLink, and shows the name as the header. The rows, a regular
 * Lato typeface and the id are passed to AdapterIndexLink, which fills a vertical RecyclerView.
 */
package jle.rheumatools.Class;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jle.rheumatools.Apdapter.AdapterIndexLink;
import jle.rheumatools.Cells.CellRecherche;
import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;

public class IndexLink extends AppCompatActivity {
    private AdapterIndexLink mAdapter;
    private List<CellRecherche> searchList = new ArrayList<CellRecherche>();
    private List<CellRecherche> searchResult = new ArrayList<CellRecherche>();
    private List<CellRecherche> list;
    private Typeface mFace;
    private RecyclerView rv;
    private TextView text;
    private Activity mActivity;
    private int mID;
    private String mTitre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_indexlink);

        text = findViewById(R.id.textHeader);

        rv = findViewById(R.id.list);

        mID = getIntent().getExtras().getInt("id");
        mTitre = getIntent().getExtras().getString("name");

        mActivity = this;

        DataBaseRequest db = new DataBaseRequest(mActivity);

        // This list is the only data handed to the adapter, so the entries shown are exactly the
        // rows returned for mID.
        list = db.getIndexLink(mID);

        mFace = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");

        text.setTypeface(mFace);
        text.setText(mTitre);

        // The same typeface is passed so that rows match the header, and mID goes along with the
        // rows.
        mAdapter = new AdapterIndexLink(mActivity,rv,list,mFace,mID);
        // A RecyclerView shows nothing without a layout manager, so one is set here alongside the
        // adapter.
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mAdapter);
    }


}
