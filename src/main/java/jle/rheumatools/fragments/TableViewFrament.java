/*
 * Builds the prescription list. DataBaseRequest.getOrdonnance is handed two six-slot arrays. One
 * Rows of type 0 is made per slot, with the fragment's tag as its menu. The rows go to Adapter in
 * a vertical RecyclerView, and each time the view is created the fragment reports a screen view
 * named after the tag.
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

import jle.rheumatools.Apdapter.Adapter;
import jle.rheumatools.Class.AnalyticsApplication;
import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;
import jle.rheumatools.objects.Rows;

/**
 * Liste des ordonnances : chaque ligne ouvre son ordonnance dans AffichageContent.
 */
public class TableViewFrament extends Fragment {

    /**
     * The loop runs to mID.length, so the list always has six rows; any slot left unwritten keeps
     * 0 here and null in mName.
     */
    private int[] mID = new int[6];
    private String[] mName = new String[6];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_scores, container, false);
        RecyclerView rv = rootview.findViewById(R.id.list);

        // Both arrays are read right after this call, pairing mName[i] with mID[i], so the call
        // must come before the loop.
        new DataBaseRequest(getActivity()).getOrdonnance(mID, mName);
        List<Rows> list = new ArrayList<Rows>();
        for (int i = 0; i < mID.length; i++) {
            // The tag, "Ordonnance" when the home button opens this list, becomes every row's
            // menu.
            list.add(new Rows(mID[i], mName[i], 0, getTag()));
        }

        // The font is loaded from assets again on each view creation and handed to Adapter.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Regular.ttf");
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(new Adapter(getActivity(), list, face, rv));

        // The cast holds only while AnalyticsApplication is the app's Application class. The
        // tracker is the one shared instance, so the screen name set here stays on it for later
        // hits until another screen sets its own.
        Tracker tracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();
        tracker.setScreenName(getTag());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        return rootview;
    }
}
