/*
 * Home screen with six image buttons, each of which asks the host activity to switch to the
 * section named by one tag string. onAttach casts the activity to changeFragment and requires the
 * context to implement OnFragmentInteractionListener, throwing otherwise. onCreateView then finds
 * the buttons, binds one listener per button through settupButtons, applies a bold font to the two
 * welcome texts and reports an "Accueil" screen view.
 */
package jle.rheumatools.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jle.rheumatools.Class.AnalyticsApplication;
import jle.rheumatools.R;

/**
 * Fragments servant de panel principal dans la Main Activity
 */
public class HomeFragment extends Fragment {

    /**
     * Passed unchanged to changeFragment; four of them have the same text as the tags
     * AltTableViewFragment switches on.
     */
    private static final String TAG_POSOLOGIE ="Posologies";
    private static final String TAG_BILANS ="Bilans";
    private static final String TAG_ORDONNANCE ="Ordonnance";
    private static final String TAG_INFILTRATIONS ="Infiltrations";
    private static final String TAG_CRITERES ="Critères";
    private static final String TAG_SCORES = "Scores";

    private Tracker mTracker;

    public ImageButton posologie, bilans, ordonnance, infiltration, scores, criteres;
    /**
     * Set in onAttach from the hosting activity; every button listener calls through it.
     */
    changeFragment infoNewFragment;

    private OnFragmentInteractionListener mListener;

    /**
     * Each listener only forwards its own tag; this fragment does no navigation itself.
     */
    private View.OnClickListener posologieClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            infoNewFragment.changeFragment(TAG_POSOLOGIE);
        }
    };

    private View.OnClickListener bilansClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            infoNewFragment.changeFragment(TAG_BILANS);
        }
    };

    private View.OnClickListener ordonnanceClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            infoNewFragment.changeFragment(TAG_ORDONNANCE);
        }
    };

    private View.OnClickListener infiltrationsClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            infoNewFragment.changeFragment(TAG_INFILTRATIONS);
        }
    };

    private View.OnClickListener scoresClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            infoNewFragment.changeFragment(TAG_SCORES);
        }
    };

    private View.OnClickListener criteresClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            infoNewFragment.changeFragment(TAG_CRITERES);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_home, container, false);
        //text page d'accueil
        TextView bienvenue = rootview.findViewById(R.id.bienvenue);
        TextView texte = rootview.findViewById(R.id.texte);

        //Recuperattion des boutons de la page accueil + listener + font
        posologie = rootview.findViewById(R.id.posologies);
        bilans = rootview.findViewById(R.id.bilans);
        ordonnance = rootview.findViewById(R.id.ordonnance);
        infiltration = rootview.findViewById(R.id.infiltrations);
        scores = rootview.findViewById(R.id.scores);
        criteres = rootview.findViewById(R.id.criteres);

        // Must run after all six findViewById calls, because it attaches the listeners to those
        // fields.
        settupButtons();
        // Loaded from the app assets and applied only to the two welcome texts, not to the
        // buttons.
        Typeface Lato = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lato-Bold.ttf");

        bienvenue.setTypeface(Lato);
        texte.setTypeface(Lato);

        // A screen view is sent each time onCreateView runs, so rebuilding the view counts again.
        mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();
        mTracker.setScreenName("Accueil");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        return rootview;
    }

    /**
     * Fonction d'assignation
     * pouvoir contacter l'Activité pour lui dire de changer fragment
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast has no check: an activity that does not implement changeFragment makes this
        // line throw a ClassCastException.
        infoNewFragment = (changeFragment) getActivity();
        // Unlike the cast above, a missing OnFragmentInteractionListener is reported with a
        // RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity.
        mListener = null;
    }

    private void settupButtons(){
        posologie.setOnClickListener(posologieClick);
        bilans.setOnClickListener(bilansClick);
        ordonnance.setOnClickListener(ordonnanceClick);
        infiltration.setOnClickListener(infiltrationsClick);
        scores.setOnClickListener(scoresClick);
        criteres.setOnClickListener(criteresClick);
    }

    //interface de contact pour changement
    public interface changeFragment {
        /**
         * Implemented by the host activity; receives the section tag chosen on the home screen.
         */
        void changeFragment(String title);
    }

    /**
     * Required of the context in onAttach; ScoresFragment also declares a field of this type.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
