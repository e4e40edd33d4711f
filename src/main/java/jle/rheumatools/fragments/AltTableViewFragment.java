/*
 * Builds the list panel for one menu section. onCreateView takes the fragment's tag as the menu
 * name, getDatas picks array sizes and the matching DataBaseRequest query for that name, and
 * createListRow turns the three filled parallel arrays into Rows shown by an AdapterAltTableView.
 * The same tag is sent as the analytics screen name. The order matters: db must exist before
 * getDatas, and getDatas must run before createListRow, which reads mID, mName and mType.
 */
package jle.rheumatools.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import jle.rheumatools.Apdapter.AdapterAltTableView;
import jle.rheumatools.Class.AnalyticsApplication;
import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;
import jle.rheumatools.objects.Rows;

/**
 * Fragments servant de panel principal dans la Main Activity
 */
public class AltTableViewFragment extends Fragment {

    /**
     * getTag() is compared against these strings in getDatas, so they must match the tag the
     * fragment is added with, character for character.
     */
    private static final String TAG_POSOLOGIE ="Posologies";
    private static final String TAG_BILANS ="Bilans";
    private static final String TAG_CRITERES ="Critères";
    private static final String TAG_INFILTRATIONS ="Infiltrations";

    private Typeface mFace;
    private List<Rows> mList;
    /**
     * Parallel arrays: index i of mID, mName and mType describe the same row; getDatas allocates
     * them and the database call fills them.
     */
    private int[] mID, mType;
    private String[] mName;
    private AdapterAltTableView mAdapter;
    private RecyclerView rv;
    private String mMenu;
    private Tracker mTracker;
    DataBaseRequest db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_scores, container, false);
        rv = rootview.findViewById(R.id.list);
        // The tag selects which section is loaded and is stored on every row as its menu.
        mMenu = getTag();

        db = new DataBaseRequest(getActivity());
        getDatas();

        mList = createListRow();
        mFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Regular.ttf");
        mAdapter = new AdapterAltTableView(getActivity(), mList, mFace, rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdapter);

        mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();
        mTracker.setScreenName(mMenu);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        return rootview;
    }

    public List<Rows> createListRow() {
        List<Rows> result = new ArrayList<Rows>();
        // One Rows per array slot, so the row count equals the array length chosen in getDatas,
        // for example 8 rows for Posologies.
        for(int i = 0; i < mID.length; i++){
            result.add(i, new Rows(mID[i], mName[i], mType[i], mMenu));
        }
        return result;
    }

    private void getDatas(){
        int val = -1;
        // Two steps: the tag is first mapped to a code (Critères 0, Infiltrations 1, Posologies 2,
        // Bilans 3), then the code chooses the array size and the query.
        switch(mMenu){
            case TAG_CRITERES:
                val = 0;
                break;
            case TAG_BILANS:
                val = 3;
                break;
            case TAG_POSOLOGIE:
                val = 2;
                break;
            case TAG_INFILTRATIONS:
                val = 1;
                break;
        }
        switch(val){
            case 0:
                // Each size sets how many rows the section shows; the arrays are handed to the
                // query, and createListRow later reads every slot.
                mID = new int[6];
                mName = new String[6];
                mType = new int[6];
                db.getCriteres(mID, mName, mType);
                break;
            case 1:
                mID = new int[4];
                mName = new String[4];
                mType = new int[4];
                db.getInfiltrations(mID, mName, mType);
                break;
            case 2:
                mID = new int[8];
                mName = new String[8];
                mType = new int[8];
                db.getPosologie(mID, mName, mType);
                break;
            case 3:
                mID = new int[2];
                mName = new String[2];
                mType = new int[2];
                db.getBilans(mID, mName, mType);
                break;
        }
    }
}
