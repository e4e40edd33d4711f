/*
 * Search panel: loads the searchable entries from DataBaseRequest once, shows them all in an
 * AdapterRecherche, and filters again on every keystroke. onQueryTextChange leaves the full list
 * untouched, copies matching entries into searchResult, then installs a new adapter over that
 * result. Matching is a case-insensitive substring test on the title. A "Recherche" screen view is
 * reported to analytics.
 */
package jle.rheumatools.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import jle.rheumatools.Apdapter.AdapterRecherche;
import jle.rheumatools.Cells.CellRecherche;
import jle.rheumatools.Class.AnalyticsApplication;
import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;

/**
 * Fragments servant de panel pour la recherche dans la Main Activity
 */
public class SearchFragment extends Fragment {

    private Typeface mFace;
    private RecyclerView rv;
    private SearchView search;
    private Tracker mTracker;
    private Activity mActivity;
    private AdapterRecherche mAdapter;
    /**
     * list holds the unfiltered entries and is only read by the filter; searchResult is one reused
     * list rebuilt on every query change.
     */
    private List<CellRecherche> list, searchList = new ArrayList<>(), searchResult = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_recherche, container, false);

        search = rootview.findViewById(R.id.search);
        rv = rootview.findViewById(R.id.list);

        mActivity = getActivity();

        DataBaseRequest dataBaseRequest = new DataBaseRequest(mActivity);
        // The full set fetched here backs both the first display and every later filter.
        list = dataBaseRequest.getRecherche();
        searchList = dataBaseRequest.getRecherche();
        mFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Regular.ttf");
        mAdapter = new AdapterRecherche(mActivity, rv, list, mFace);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mAdapter);
        search.setOnQueryTextListener(listenerSearch);

        mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();
        mTracker.setScreenName("Recherche");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        return rootview;
    }

    /**
     * Mise à jour en fonction des mots clefs introduits par l'utilisateur
     */
    private SearchView.OnQueryTextListener listenerSearch = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false leaves submit handling to the SearchView default; filtering already
            // happened as the text changed.
            return false;
        }
        @Override
        public boolean onQueryTextChange(String newText) {
            // Cleared first so matches from the previous query do not carry over.
            searchResult.clear();
            // Both sides are lowercased: typing "ARTH" becomes "arth" and keeps a title such as
            // "Arthrose", whose lowercase form contains it.
            String newTextInLow = newText.toLowerCase();
            for(int i = 0; i < list.size(); i++) {
                if(list.get(i).getTitle().toLowerCase().contains(newTextInLow)) {
                    searchResult.add(list.get(i));
                }
            }
            searchList = searchResult;
            // A new adapter is built over the filtered list and set on the view for each change.
            mAdapter = new AdapterRecherche(mActivity, rv, searchResult, mFace);
            rv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            return true;
        }
    };
}
