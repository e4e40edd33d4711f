/*
 * Exercises SlideMenu's drawer and side actions. Each drawer row must show its fragment, put its
 * title in the action bar and highlight only its own icon. Back must close an open drawer, then go
 * home, then finish. Share and feedback must start their intents, record state and report an
 * event. A path through home, a list, a page and search must report one screen view per screen, in
 * order; analytics are read from log lines under the Tracker tag.
 */
package jle.rheumatools;

import static jle.rheumatools.Screens.idle;
import static jle.rheumatools.Screens.list;
import static jle.rheumatools.Screens.next;
import static jle.rheumatools.Screens.shown;
import static jle.rheumatools.Screens.startMain;
import static jle.rheumatools.Screens.tap;
import static jle.rheumatools.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import jle.rheumatools.Class.AffichageContent;
import jle.rheumatools.fragments.AltTableViewFragment;
import jle.rheumatools.fragments.HomeFragment;
import jle.rheumatools.fragments.ScoresFragment;
import jle.rheumatools.fragments.SearchFragment;
import jle.rheumatools.fragments.TableViewFrament;
import lpm.feedback.FeedbackActivity;
import lpm.feedback.FeedbackConfiguration;

@RunWith(RobolectricTestRunner.class)
public class SlideMenuTest {
    /**
     * These three parallel arrays are in drawer order, 0 home through 7 search: the icon view, its
     * plain drawable and its active drawable.
     */
    private static final int[] ICONS = {R.id.accueil, R.id.posologie, R.id.bilans, R.id.infiltrations,
            R.id.ordonnance, R.id.scores, R.id.criteres, R.id.recherche};
    private static final int[] PLAIN = {R.drawable.menu_home, R.drawable.menu_poso, R.drawable.menu_bilan,
            R.drawable.menu_infiltration, R.drawable.menu_ordonnance, R.drawable.menu_scores,
            R.drawable.menu_criteres, R.drawable.menu_recherche};
    private static final int[] ACTIVE = {R.drawable.menu_home_actif, R.drawable.menu_poso_actif,
            R.drawable.menu_bilan_actif, R.drawable.menu_infiltration_actif, R.drawable.menu_ordonnance_actif,
            R.drawable.menu_scores_actif, R.drawable.menu_criteres_actif, R.drawable.menu_recherche_actif};

    private static String title(SlideMenu main) {
        return ((TextView) main.findViewById(R.id.action_bar_title)).getText().toString();
    }

    /** Asserts that only the drawer icon at index active is highlighted. */
    private static void assertHighlighted(SlideMenu main, int active) {
        // All eight icons are checked, so a highlight left on a previously chosen row also fails.
        for (int i = 0; i < ICONS.length; i++) {
            ImageView icon = main.findViewById(R.id.nav_view).findViewById(ICONS[i]);
            // getCreatedFromResId gives the resource the drawable was built from, which is how
            // active and plain icons are told apart.
            assertEquals(i == active ? ACTIVE[i] : PLAIN[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Collects, in order, every message logged under the tag Tracker so far; tests compare the
     * whole list or read its last entry.
     */
    private static List<String> trackerLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void drawerRowsOpenTheirScreenTitleAndHighlightOnlyTheirIcon() {
        SlideMenu main = startMain();
        // The columns are drawer row, icon index to highlight, action bar title in capitals and
        // fragment class. Home comes last, so returning to it from search is also checked.
        Object[][] rows = {
                {R.id.nav_posologie, 1, "POSOLOGIES", AltTableViewFragment.class},
                {R.id.nav_bilans, 2, "BILANS", AltTableViewFragment.class},
                {R.id.nav_infiltrations, 3, "INFILTRATIONS", AltTableViewFragment.class},
                {R.id.nav_ordonnance, 4, "ORDONNANCE", TableViewFrament.class},
                {R.id.nav_scores, 5, "SCORES", ScoresFragment.class},
                {R.id.nav_criteres, 6, "CRITÈRES", AltTableViewFragment.class},
                {R.id.nav_recherche, 7, "RECHERCHE", SearchFragment.class},
                {R.id.nav_home, 0, "RHEUMATOOLS", HomeFragment.class}};
        for (Object[] row : rows) {
            // Rows are tapped one after another without going back, so each check also proves the
            // previous screen and highlight were replaced.
            tap(main.findViewById((int) row[0]));
            assertEquals(row[3], shown(main).getClass());
            assertEquals(row[2], title(main));
            assertHighlighted(main, (int) row[1]);
        }
    }

    @Test
    public void backClosesTheDrawerThenReturnsHomeThenLeaves() {
        SlideMenu main = startMain();
        tap(main.findViewById(R.id.nav_scores));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open before back.
        drawer.openDrawer(Gravity.START, false);

        // This back only starts closing the drawer. The loop advances the main looper 16 ms at a
        // time and lets the drawer scroll, for at most 100 frames, until it reports closed.
        main.onBackPressed();
        for (int i = 0; i < 100 && drawer.isDrawerOpen(Gravity.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Closing the drawer leaves the screen as it was.
        assertTrue(shown(main) instanceof ScoresFragment);

        // From a screen other than home, back swaps in HomeFragment, restores title and highlight,
        // and keeps the activity open.
        main.onBackPressed();
        idle();
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("RHEUMATOOLS", title(main));
        assertHighlighted(main, 0);
        assertFalse(main.isFinishing());

        // On home with the drawer closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareOpensTheChooserWithTheInvitation() {
        SlideMenu main = startMain();
        tap(main.findViewById(R.id.nav_partager));
        // The chooser comes from the application's queue of started activities; the share intent
        // is wrapped inside it as EXTRA_INTENT.
        Intent chooser = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Application Rheumatools", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bonjour, je vous invite"));
        // The share event must be the latest Tracker line.
        assertTrue(trackerLogs().get(trackerLogs().size() - 1).contains("action=Partager"));
    }

    @Test
    public void feedbackIsCountedAcceptedAndOpensTheForm() {
        SlideMenu main = startMain();
        tap(main.findViewById(R.id.nav_avis));
        // next also checks that the drawer row started FeedbackActivity.
        next(main, FeedbackActivity.class);
        assertEquals("http://feedback.example/rate_rheumatools.php", FeedbackConfiguration.api);
        // Defaults of 0 and false mean unset, so one tap must leave asked at 1 and accepted true.
        SharedPreferences prefs = main.getSharedPreferences("lpm.feedback", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("asked", 0));
        assertTrue(prefs.getBoolean("accepted", false));
        assertTrue(trackerLogs().get(trackerLogs().size() - 1).contains("action=Évaluation"));
    }

    @Test
    public void everyScreenSendsItsScreenView() {
        SlideMenu main = startMain();
        // The path runs home (Accueil, reported at start), the Posologies list, the Méthotrexate
        // page, then search; a missing or duplicate screen view breaks the list equality.
        tap(shown(main).getView().findViewById(R.id.posologies));
        tapRow(list(shown(main).getView()), "Méthotrexate");
        next(main, AffichageContent.class);
        tap(main.findViewById(R.id.nav_recherche));
        // The tracking id in each line is the package name, as getDefaultTracker names its
        // tracker.
        String id = RuntimeEnvironment.getApplication().getPackageName();
        List<String> expected = new ArrayList<>();
        for (String screen : new String[] {"Accueil", "Posologies", "Méthotrexate", "Recherche"}) {
            // For example, the first line is the package name, then " screen=Accueil
            // {type=screenview}".
            expected.add(id + " screen=" + screen + " {type=screenview}");
        }
        assertEquals(expected, trackerLogs());
    }
}
