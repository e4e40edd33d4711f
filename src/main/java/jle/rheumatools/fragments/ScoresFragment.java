/*
 * Lists the score categories. onCreateView has DataBaseRequest fill two nine-slot arrays of ids
 * and names, createListRow converts them to Rows, and an AdapterScores shows them with the Lato
 * font. Every row carries the menu "categorie"; most get type 1, while ids 7 and 8 are remapped to
 * keys 13 and 15 with type 4.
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

import jle.rheumatools.Apdapter.AdapterScores;
import jle.rheumatools.Class.AnalyticsApplication;
import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;
import jle.rheumatools.objects.Rows;

public class ScoresFragment extends Fragment {

    private Typeface mFace;
    private List<Rows> mList;
    /**
     * Fixed size 9: createListRow always makes nine rows, one per slot.
     */
    private String[] mName = new String[9];
    private int[] mID = new int[9];
    private AdapterScores mAdapter;
    private RecyclerView rv;
    private String mMenu = "categorie";
    private Tracker mTracker;
    private HomeFragment.OnFragmentInteractionListener mListener;
    DataBaseRequest db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Declares that this fragment contributes items to the options menu.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_scores, container, false);
        rv = rootview.findViewById(R.id.list);

        db = new DataBaseRequest(getActivity());
        // Must run before createListRow, which reads both arrays.
        db.getPathologies(mID, mName);

        mList = createListRow();
        mFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Regular.ttf");
        mAdapter = new AdapterScores(getActivity(), mList, mFace, rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdapter);

        mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();
        mTracker.setScreenName("Scores");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        return rootview;
    }

    public List<Rows> createListRow() {
        List<Rows> result = new ArrayList<Rows>();
        for(int i = 0; i < mID.length; i++){
            // Example: a slot with id 7 becomes a row with key 13 and type 4, id 8 becomes key 15
            // with type 4, and any other id, say 3, keeps key 3 with type 1; the name is kept in
            // every case.
            if(mID[i] == 7)
                result.add(i, new Rows(13, mName[i], 4, mMenu));
            else if(mID[i] == 8)
                result.add(i, new Rows(15, mName[i], 4, mMenu));
            else
                result.add(i, new Rows(mID[i], mName[i], 1, mMenu));
        }
        return result;
    }
}
