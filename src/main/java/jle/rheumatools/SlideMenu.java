/*
 * Hosts the main screen: a drawer of custom icon rows, a toolbar with a centred title, and a
 * content frame whose fragment is swapped on navigation. Drawer rows, the NavigationView items,
 * the back key and HomeFragment's changeFragment callback all work the same way: they write the
 * static navItemIndex and CURRENT_TAG, then call loadHomeFragment. loadHomeFragment builds a
 * fragment from the index and tags it with CURRENT_TAG, so both statics must be set before it
 * runs. The share and rate rows instead start other activities and send an analytics event.
 */
package jle.rheumatools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jle.rheumatools.Class.AnalyticsApplication;
import jle.rheumatools.Class.Informations;
import jle.rheumatools.fragments.AltTableViewFragment;
import jle.rheumatools.fragments.HomeFragment;
import jle.rheumatools.fragments.ScoresFragment;
import jle.rheumatools.fragments.SearchFragment;
import jle.rheumatools.fragments.TableViewFrament;

import lpm.feedback.FeedbackActivity;
import lpm.feedback.FeedbackConfiguration;

/**
 * Implementing HomeFragment.changeFragment lets the home fragment ask this activity to navigate by
 * passing one of the tag names that setTag recognises.
 */
public class SlideMenu extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        HomeFragment.OnFragmentInteractionListener, HomeFragment.changeFragment {

    /**
     * Required by HomeFragment.OnFragmentInteractionListener; the uri is ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
        //empty
    }

    /**
     * These three views are found in onCreate, and every later method that uses them assumes
     * onCreate has already run.
     */
    private DrawerLayout drawer;
    private Toolbar toolbar;
    private NavigationView navigationView;

    // navigation menu icons
    private ImageView accueil, posologie, bilans, infiltrations,
            ordonnance, scores, criteres, recherche, avis;

    /**
     * TextView inside the custom action bar view; setToolbarTitle writes the upper-cased
     * CURRENT_TAG into it.
     */
    private TextView actionBarTitle;

    /**
     * Clickable drawer rows. For the rows wired to eventMenu, the view tag is turned into a string
     * and given to setTag, so it must equal one of setTag's case labels to change the screen.
     */
    private View nav_accueil, nav_posologie, nav_bilans,
            nav_infiltrations, nav_ordonnance, nav_scores,
            nav_criteres, nav_recherche, nav_partager, nav_avis;

    // index to identify current nav menu item
    public static int navItemIndex = 0;

    // tags used to attach the fragments
    public static String CURRENT_TAG = "Rheumatools";
    /**
     * Each constant is used both as the fragment manager tag and as the toolbar title. TAG_ACCUEIL
     * equals the initial CURRENT_TAG, so the first onCreate shows the home fragment under this
     * tag.
     */
    private static final String TAG_ACCUEIL = "Rheumatools";
    private static final String TAG_POSOLOGIE = "Posologies";
    private static final String TAG_BILANS = "Bilans";
    private static final String TAG_INFILTRATIONS = "Infiltrations";
    private static final String TAG_ORDONNANCE = "Ordonnance";
    private static final String TAG_SCORES = "Scores";
    private static final String TAG_CRITERES = "Critères";
    private static final String TAG_AVIS = "Avis";
    private static final String TAG_RECHERCHE = "Recherche";

    // flag to load home fragment when user presses back key
    private boolean shouldLoadHomeFragOnBackPress = true;
    /**
     * Created in onCreate on the main thread; loadHomeFragment posts its fragment replacement to
     * this handler's queue.
     */
    private Handler mHandler;
    /**
     * Set in onCreate so the anonymous feed listener can build an Intent from the activity,
     * because inside the listener 'this' is the listener.
     */
    private Activity activity;

    /**
     * Reassigned from the application on every share or rate click, just before an event is sent.
     */
    private Tracker mTracker;
    /**
     * Resets all icons to their inactive images before setTag sets the chosen one active. A row
     * with no tag gives the string "null", which matches no case, so setTag only calls
     * loadHomeFragment with the state unchanged.
     */
    private View.OnClickListener eventMenu = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setButton();
            setTag(String.valueOf(view.getTag()));
        }
    };

    private View.OnClickListener partager = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Plain text share with a fixed subject and invitation body; the chooser lets the user
            // pick the target app.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Application Rheumatools");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, "Bonjour, je vous invite à télécharger l'application Rheumatools.\n\n" +
                    "Android : http://bit.ly/2rv7CNm\n\n" +
                    "IOS : http://bit.ly/2sNz9h4\n\n" +
                    "Application destinée à l'usage des médecins.\n" +
                    "Aucune donnée de patient n'est utilisée via l'application.");

            // Both the inner intent and the chooser carry FLAG_ACTIVITY_NEW_TASK because the
            // chooser is started from the application context, not from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent mailer = Intent.createChooser(intent, "Partager via");
            mailer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(mailer);

            // The cast requires the app's Application class to be AnalyticsApplication; otherwise
            // a ClassCastException is thrown after the chooser has already opened.
            AnalyticsApplication application = (AnalyticsApplication) getApplication();
            mTracker = application.getDefaultTracker();
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Rheumatools")
                    .setAction("Partager")
                    .build());

        }
    };

    private View.OnClickListener feed = new View.OnClickListener() {


        @Override
        public void onClick(View view) {

            // The configuration is initialised with the application context before its static api
            // and email fields are set. increment and accept are then called on its manager before
            // FeedbackActivity is started.
            FeedbackConfiguration.init(getApplicationContext());
            FeedbackConfiguration.api = "http://feedback.example/rate_rheumatools.php";

            FeedbackConfiguration.email = "android_email@foo.com";

            FeedbackConfiguration.manager.increment();
            FeedbackConfiguration.manager.accept();
            startActivity(new Intent(activity, FeedbackActivity.class));
            // Sends a "Rheumatools" category event with the action "Évaluation", after the
            // feedback screen has been started.
            AnalyticsApplication application = (AnalyticsApplication) getApplication();
            mTracker = application.getDefaultTracker();
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Rheumatools")
                    .setAction("Évaluation")
                    .build());
        }
    };


    /**
     * The order matters: views must be found before setListeners, and the first fragment is
     * committed before setUpNavigationView replaces the navigation listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        activity = this;
        ActionBar actionBar = getSupportActionBar();
        // Inflated with a null parent; the layout parameters are supplied by setCustomView below
        // instead.
        View mCustomView = getLayoutInflater().inflate(R.layout.layout_actionbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        actionBarTitle = mCustomView.findViewById(R.id.action_bar_title);
        actionBarTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        // Loads the font from the app assets each time the activity is created.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
        actionBarTitle.setTypeface(myTypeface);
        actionBar.setCustomView(mCustomView, layoutParams);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // Together with the drawer toggle set up later, these make the home button open the
        // drawer.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        mHandler = new Handler();
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // setUpNavigationView replaces this listener, so this class's own onNavigationItemSelected
        // does not handle item clicks after onCreate.
        navigationView.setNavigationItemSelectedListener(this);
        //
        // Navigation items
        //
        accueil = findViewById(R.id.accueil);
        posologie = findViewById(R.id.posologie);
        bilans = findViewById(R.id.bilans);
        infiltrations = findViewById(R.id.infiltrations);
        ordonnance = findViewById(R.id.ordonnance);
        scores = findViewById(R.id.scores);
        criteres = findViewById(R.id.criteres);
        avis = findViewById(R.id.avis);
        recherche = findViewById(R.id.recherche);
        nav_accueil = findViewById(R.id.nav_home);
        nav_posologie = findViewById(R.id.nav_posologie);
        nav_bilans = findViewById(R.id.nav_bilans);
        nav_infiltrations = findViewById(R.id.nav_infiltrations);
        nav_ordonnance = findViewById(R.id.nav_ordonnance);
        nav_scores = findViewById(R.id.nav_scores);
        nav_criteres = findViewById(R.id.nav_criteres);
        nav_partager = findViewById(R.id.nav_partager);
        nav_avis = findViewById(R.id.nav_avis);
        nav_recherche = findViewById(R.id.nav_recherche);

        // Must run after all nav_ views are found, or setOnClickListener is called on null.
        setListeners();
        // Because navItemIndex and CURRENT_TAG are static, a recreated activity shows the last
        // chosen fragment rather than home. For example, index 2 with tag "Scores" gives a
        // ScoresFragment tagged "Scores".
        Fragment fragment = getHomeFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame, fragment, CURRENT_TAG);
        // commitAllowingStateLoss does not throw if the state was already saved; in that case the
        // transaction can be lost on restore.
        ft.commitAllowingStateLoss();

        // initializing navigation menu
        setUpNavigationView();
    }


    /**
     * Every option item opens the Informations activity with the same two extras.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle  item click here.
        // this will open the informations activity
        Intent i = new Intent(this, Informations.class);
        i.putExtra("name", "Informations");
        i.putExtra("menu", "Informations");
        startActivity(i);

        return super.onOptionsItemSelected(item);
    }

    /**
     * loadHomeFragment is called after navItemIndex and CURRENT_TAG have been updated; it reads
     * both of them to decide which fragment to show.
     */
    private void loadHomeFragment() {
        // update the toolbar title
        setToolbarTitle();


        // if user select the current navigation menu again, don't do anything
        // just close the navigation drawer
        if (getSupportFragmentManager().findFragmentByTag(CURRENT_TAG) != null) {
            // A fragment with the current tag already exists, so no new one is built. For example,
            // choosing Scores while on Scores only closes the drawer and leaves the title as it
            // was.
            drawer.closeDrawers();

            return;
        }

        // Sometimes, when fragment has huge data, screen seems hanging
        // when switching between navigation menus
        // So using runnable, the fragment is loaded with cross fade effect
        Runnable mPendingRunnable = new Runnable() {
            // Posting the replacement lets the drawer start closing first. Going from "Posologies"
            // to "Bilans" replaces the frame with a new TableViewFrament tagged "Bilans".
            @Override
            public void run() {
                // update the main content by replacing fragments
                Fragment fragment = getHomeFragment();
                FragmentManager fm = getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
                // Cross-fade between the old and the new fragment.
                ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                ft.replace(R.id.frame, fragment, CURRENT_TAG);
                ft.commitAllowingStateLoss();
            }
        };

        // add to the message queue
        mHandler.post(mPendingRunnable);

        // close the drawer
        drawer.closeDrawers();

        // refresh toolbar menu
        invalidateOptionsMenu();
    }

    /**
     * @return fragment
     */
    private Fragment getHomeFragment() {
        // Maps the index to a fragment: 0 home, 1 TableViewFrament, 2 ScoresFragment, 3
        // AltTableViewFragment, 4 SearchFragment; any other value falls back to home.
        switch (navItemIndex) {
            case 0:
                // home
                return new HomeFragment();
            case 1:
                return new TableViewFrament();
            case 2:
                return new ScoresFragment();
            case 3:
                return new AltTableViewFragment();
            case 4:
                return new SearchFragment();
            default:
                return new HomeFragment();
        }

    }

    /**
     * Set the title of the ActionBar
     */
    private void setToolbarTitle() {
        // Upper-cases using the default locale; for example "Critères" becomes "CRITÈRES".
        actionBarTitle.setText(CURRENT_TAG.toUpperCase());
    }

    /**
     * Initialize the navigation menu
     */
    private void setUpNavigationView() {
        //
        // Handling navigation view item event
        //
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                //Check to see which item was being clicked and perform appropriate action
                switch (menuItem.getItemId()) {
                    // Posologie, Infiltrations, Bilans, Ordonnance and Critères all use index 1
                    // and differ only in CURRENT_TAG. Because the tag is both the fragment tag and
                    // the title, each of them still gets its own fragment and title.
                    case R.id.nav_home:
                        navItemIndex = 0;
                        CURRENT_TAG = TAG_ACCUEIL;
                        break;
                    case R.id.nav_posologie:
                        navItemIndex = 1;
                        CURRENT_TAG = TAG_POSOLOGIE;
                        break;
                    case R.id.nav_infiltrations:
                        navItemIndex = 1;
                        CURRENT_TAG = TAG_INFILTRATIONS;
                        break;
                    case R.id.nav_bilans:
                        navItemIndex = 1;
                        CURRENT_TAG = TAG_BILANS;
                        break;
                    case R.id.nav_ordonnance:
                        navItemIndex = 1;
                        CURRENT_TAG = TAG_ORDONNANCE;
                        break;
                    case R.id.nav_scores:
                        navItemIndex = 2;
                        CURRENT_TAG = TAG_SCORES;
                        break;
                    case R.id.nav_criteres:
                        navItemIndex = 1;
                        CURRENT_TAG = TAG_CRITERES;
                        break;
                    case R.id.nav_recherche:
                        navItemIndex = 4;
                        CURRENT_TAG = TAG_RECHERCHE;
                        break;
                    // The share item shares and keeps the index and CURRENT_TAG, so
                    // loadHomeFragment finds the current fragment by tag and just closes the
                    // drawer.
                    case R.id.nav_partager:
                        partager.onClick(navigationView);
                        break;
                    // Unknown items reset the index to 0 but keep CURRENT_TAG, so the lookup by
                    // tag still uses the previous name.
                    default:
                        navItemIndex = 0;
                }

                //Checking if the item is in checked state or not, if not make it in checked state
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                menuItem.setChecked(true);

                // Runs for every item, including share, after the statics are updated.
                loadHomeFragment();

                return true;
            }
        });


        // The two string resources describe the drawer open and close actions for accessibility.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawerOpen, R.string.drawerClose) {

            @Override
            public void onDrawerClosed(View drawerView) {
                // Code here will be triggered once the drawer closes as we don't want anything to happen so we leave this blank
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Code here will be triggered once the drawer open as we don't want anything to happen so we leave this blank

                super.onDrawerOpened(drawerView);
            }


        };

        //Setting the actionbarToggle to drawer layout
        drawer.addDrawerListener(actionBarDrawerToggle);

        //calling sync state is necessary or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first and consumes the back press.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawers();
            return;
        }

        // This code loads home fragment when back key is pressed
        // when user is in other fragment than home
        if (shouldLoadHomeFragOnBackPress) {
            // checking if user is on other navigation menu
            // rather than home
            if (navItemIndex != 0) {
                navItemIndex = 0;
                CURRENT_TAG = TAG_ACCUEIL;
                setButton();
                accueil.setImageResource(R.drawable.menu_home_actif);

                loadHomeFragment();
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Not used for item clicks once setUpNavigationView has installed its own listener.
        return false;
    }

    /**
     * Follows the same path as a drawer row click: reset all icons, then navigate by name.
     */
    @Override
    public void changeFragment(String m) {

        setButton();
        setTag(m);

    }

    /**
     * The names are compared with literal strings that equal the TAG_ constants. A null name
     * throws a NullPointerException at the switch. An unknown name changes nothing and only calls
     * loadHomeFragment, which closes the drawer if a fragment with the current tag exists.
     */
    private void setTag(String m) {
        Log.i("tag", m);

        switch (m) {
            case "Posologies":
                CURRENT_TAG = TAG_POSOLOGIE;
                // Here Posologies, Bilans, Infiltrations and Critères use index 3
                // (AltTableViewFragment), while Ordonnance uses index 1 (TableViewFrament).
                navItemIndex = 3;
                posologie.setImageResource(R.drawable.menu_poso_actif);
                break;
            case "Bilans":
                CURRENT_TAG = TAG_BILANS;
                navItemIndex = 3;
                bilans.setImageResource(R.drawable.menu_bilan_actif);
                break;
            case "Infiltrations":
                CURRENT_TAG = TAG_INFILTRATIONS;
                navItemIndex = 3;
                infiltrations.setImageResource(R.drawable.menu_infiltration_actif);
                break;
            case "Ordonnance":
                CURRENT_TAG = TAG_ORDONNANCE;
                navItemIndex = 1;
                ordonnance.setImageResource(R.drawable.menu_ordonnance_actif);
                break;
            case "Scores":
                CURRENT_TAG = TAG_SCORES;
                navItemIndex = 2;
                scores.setImageResource(R.drawable.menu_scores_actif);
                break;
            case "Critères":
                CURRENT_TAG = TAG_CRITERES;
                navItemIndex = 3;
                criteres.setImageResource(R.drawable.menu_criteres_actif);
                break;
            case "Recherche":
                CURRENT_TAG = TAG_RECHERCHE;
                navItemIndex = 4;
                recherche.setImageResource(R.drawable.menu_recherche_actif);
                break;
            case "Rheumatools":
                CURRENT_TAG = TAG_ACCUEIL;
                navItemIndex = 0;
                accueil.setImageResource(R.drawable.menu_home_actif);
                break;
        }
        // Runs after the switch so the new tag and index, or the unchanged ones, decide what
        // loadHomeFragment does.
        loadHomeFragment();
    }

    /**
     * Resets the eight navigation icons; the avis icon is not touched because that row opens an
     * activity instead of changing the fragment.
     */
    private void setButton() {
        accueil.setImageResource(R.drawable.menu_home);
        posologie.setImageResource(R.drawable.menu_poso);
        bilans.setImageResource(R.drawable.menu_bilan);
        infiltrations.setImageResource(R.drawable.menu_infiltration);
        ordonnance.setImageResource(R.drawable.menu_ordonnance);
        scores.setImageResource(R.drawable.menu_scores);
        criteres.setImageResource(R.drawable.menu_criteres);
        recherche.setImageResource(R.drawable.menu_recherche);
    }

    /**
     * The eight navigation rows share eventMenu, while the rate and share rows get their own
     * listeners.
     */
    private void setListeners() {
        nav_accueil.setOnClickListener(eventMenu);
        nav_posologie.setOnClickListener(eventMenu);
        nav_bilans.setOnClickListener(eventMenu);
        nav_infiltrations.setOnClickListener(eventMenu);
        nav_ordonnance.setOnClickListener(eventMenu);
        nav_scores.setOnClickListener(eventMenu);
        nav_criteres.setOnClickListener(eventMenu);
        nav_recherche.setOnClickListener(eventMenu);
        nav_avis.setOnClickListener(feed);
        nav_partager.setOnClickListener(partager);
    }
}
