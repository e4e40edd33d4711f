/*
 * Drives the home screen's list buttons and checks each list: the fragment class and tag each
 * button shows, how tree lists fold and unfold under taps, and which asset URL or HTML each leaf
 * row leads to. It also checks that the prescription list keeps only the tapped row highlighted
 * while scrolling recycles views. Each test starts from a freshly installed database on the home
 * screen, taps through Screens, and reads the row titles and counts the RecyclerView lays out.
 */
package jle.rheumatools;

import static jle.rheumatools.Screens.header;
import static jle.rheumatools.Screens.html;
import static jle.rheumatools.Screens.list;
import static jle.rheumatools.Screens.next;
import static jle.rheumatools.Screens.shown;
import static jle.rheumatools.Screens.startMain;
import static jle.rheumatools.Screens.tap;
import static jle.rheumatools.Screens.tapRow;
import static jle.rheumatools.Screens.titles;
import static jle.rheumatools.Screens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jle.rheumatools.Class.AffichageContent;
import jle.rheumatools.Class.AffichageFrax;
import jle.rheumatools.fragments.AltTableViewFragment;
import jle.rheumatools.fragments.ScoresFragment;
import jle.rheumatools.fragments.TableViewFrament;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * shown is read twice because the tap replaces the fragment in the frame; the list comes from
     * the new one.
     */
    private static RecyclerView openFromHome(SlideMenu main, int button) {
        tap(shown(main).getView().findViewById(button));
        return list(shown(main).getView());
    }

    @Test
    public void homeButtonsOpenTheirLists() {
        SlideMenu main = startMain();
        // Each row holds the home button, the expected fragment tag, its class and the row count
        // before any category is unfolded.
        Object[][] buttons = {
                {R.id.posologies, "Posologies", AltTableViewFragment.class, 8},
                {R.id.bilans, "Bilans", AltTableViewFragment.class, 2},
                {R.id.ordonnance, "Ordonnance", TableViewFrament.class, 6},
                {R.id.infiltrations, "Infiltrations", AltTableViewFragment.class, 4},
                {R.id.scores, "Scores", ScoresFragment.class, 9},
                {R.id.criteres, "Critères", AltTableViewFragment.class, 6}};
        for (Object[] b : buttons) {
            RecyclerView rv = openFromHome(main, (int) b[0]);
            Fragment fragment = shown(main);
            assertEquals(b[2], fragment.getClass());
            assertEquals(b[1], fragment.getTag());
            // getItemCount counts the adapter's whole list, not only the children laid out.
            assertEquals(b[3], rv.getAdapter().getItemCount());
            // Back returns home before the next button, since openFromHome looks for the button in
            // the shown fragment.
            main.onBackPressed();
            Screens.idle();
        }
    }

    @Test
    public void treeListUnfoldsFoldsAndOpensItsPages() {
        SlideMenu main = startMain();
        RecyclerView rv = openFromHome(main, R.id.posologies);
        tapRow(rv, "Ostéoporose");
        // Unfolding Ostéoporose adds five rows (8 to 13), and the second tap folds them away
        // again.
        assertEquals(13, rv.getAdapter().getItemCount());
        assertTrue(titles(rv).contains("Dénosumab"));
        tapRow(rv, "Ostéoporose");
        assertEquals(8, rv.getAdapter().getItemCount());

        // List pages are started by main, the activity hosting the fragment, so next reads them
        // from main.
        tapRow(rv, "Méthotrexate");
        AffichageContent page = next(main, AffichageContent.class);
        assertEquals("POSOLOGIES", header(page));
        assertTrue(html(page).contains("Fiche de posologie du méthotrexate."));

        // Ostéoporose was folded above, so it is unfolded again to bring Dénosumab back into view.
        tapRow(rv, "Ostéoporose");
        tapRow(rv, "Dénosumab");
        assertTrue(html(next(main, AffichageContent.class)).contains("Fiche de posologie du dénosumab."));

        // This row opens AffichageFrax instead of AffichageContent, and that screen's button opens
        // score page S10 by URL.
        tapRow(rv, "Risque fracturaire");
        AffichageFrax frax = next(main, AffichageFrax.class);
        assertTrue(html(frax).contains("Évaluation du risque fracturaire"));
        tap(frax.findViewById(R.id.button));
        assertEquals("file:///android_asset/html/scores/S10.html", url(next(frax, AffichageContent.class)));
    }

    @Test
    public void subRowsOpenBundledPages() {
        SlideMenu main = startMain();
        RecyclerView rv = openFromHome(main, R.id.infiltrations);
        // The category unfolds its sub-rows, and a sub-row opens a bundled asset, so the loaded
        // URL is checked rather than HTML.
        tapRow(rv, "Matériel et voies d'abord");
        tapRow(rv, "Voie d'abord du genou");
        assertEquals("file:///android_asset/html/materiel/61.html", url(next(main, AffichageContent.class)));

        // Going back home lets openFromHome find the Critères button.
        main.onBackPressed();
        Screens.idle();
        rv = openFromHome(main, R.id.criteres);
        tapRow(rv, "Polyarthrite rhumatoïde");
        tapRow(rv, "Critères ACR");
        assertEquals("file:///android_asset/html/criteres/7.html", url(next(main, AffichageContent.class)));
        // In the same unfolded category, this row loads HTML data rather than an asset URL.
        tapRow(rv, "Critères d'activité");
        assertTrue(html(next(main, AffichageContent.class)).contains("Activité de la polyarthrite"));
    }

    @Test
    public void ordonnanceRowOpensItsPrescription() {
        SlideMenu main = startMain();
        RecyclerView rv = openFromHome(main, R.id.ordonnance);
        tapRow(rv, "Kinésithérapie");
        AffichageContent page = next(main, AffichageContent.class);
        assertEquals("ORDONNANCE", header(page));
        assertTrue(html(page).contains("Modèle d'ordonnance de kinésithérapie."));

        // On a screen two rows high, scrolling rebinds the highlighted row's view to other rows.
        int height = 2 * rv.getChildAt(0).getHeight();
        list(rv, height);
        // With the list two rows high, each half-height step moves one row: six steps down, then
        // six back up to the top.
        for (int step = 0; step < 12; step++) {
            rv.scrollBy(0, step < 6 ? height / 2 : -height / 2);
            List<String> titles = titles(rv);
            // A child must have a background exactly when its title is Kinésithérapie; the title
            // is the failure message, so a wrong row is named.
            for (int i = 0; i < titles.size(); i++) {
                assertEquals(titles.get(i), titles.get(i).equals("Kinésithérapie"),
                        rv.getChildAt(i).getBackground() != null);
            }
        }
    }

    @Test
    public void scoresUnfoldAPathologyAndOpenItsScores() {
        SlideMenu main = startMain();
        RecyclerView rv = openFromHome(main, R.id.scores);
        // While folded, these two pathologies open their one score page directly.
        tapRow(rv, "Fibromyalgie");
        assertEquals("file:///android_asset/html/scores/S13.html", url(next(main, AffichageContent.class)));
        tapRow(rv, "Syndrome de Sjögren");
        assertEquals("file:///android_asset/html/scores/S15.html", url(next(main, AffichageContent.class)));

        tapRow(rv, "Spondyloarthrites");
        // Spondyloarthrites adds three rows to the nine the list starts with.
        assertEquals(12, rv.getAdapter().getItemCount());
        tapRow(rv, "BASFI");
        assertEquals("file:///android_asset/html/scores/S5.html", url(next(main, AffichageContent.class)));
        // Once unfolded, pathologies 7 and 8 are plain categories and unfold their one score.
        tapRow(rv, "Syndrome de Sjögren");
        // 10 rather than 13 means the three rows under Spondyloarthrites no longer show: nine
        // starting rows plus ESSDAI.
        assertEquals(10, rv.getAdapter().getItemCount());
        tapRow(rv, "ESSDAI");
        assertEquals("file:///android_asset/html/scores/S15.html", url(next(main, AffichageContent.class)));
        tapRow(rv, "Syndrome de Sjögren");
        // Folding Sjögren leaves the nine starting rows.
        assertEquals(9, rv.getAdapter().getItemCount());
    }
}
