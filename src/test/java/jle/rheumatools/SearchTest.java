/*
 * Checks the search screen opened from the drawer. The query filters rows by title without regard
 * to case. An index entry opens IndexLink with its linked pages, and other rows open
 * AffichageRecherche with their category's header and either HTML or an asset URL.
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

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jle.rheumatools.Class.AffichageRecherche;
import jle.rheumatools.Class.IndexLink;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static View openSearch(SlideMenu main) {
        tap(main.findViewById(R.id.nav_recherche));
        return shown(main).getView();
    }

    /**
     * The query is set without submitting, so only text-change filtering runs; laying out again
     * makes the filtered rows the children titles reads.
     */
    private static RecyclerView type(View screen, String query) {
        ((SearchView) screen.findViewById(R.id.search)).setQuery(query, false);
        return list(screen);
    }

    @Test
    public void typingFiltersTheRowsIgnoringCase() {
        View screen = openSearch(startMain());
        assertEquals(10, list(screen).getAdapter().getItemCount());
        // Ten rows show with no query. FIBRO matches both Fibromyalgie rows and "fibromyalgie (i"
        // only the index one; "index" below matches mid-title, so the match is a case-blind
        // substring test. A query matching nothing leaves zero rows, and an empty one brings all
        // ten back.
        assertEquals(Arrays.asList("Fibromyalgie", "Fibromyalgie (index)"), titles(type(screen, "FIBRO")));
        assertEquals(Arrays.asList("Fibromyalgie (index)"), titles(type(screen, "fibromyalgie (i")));
        assertEquals(0, type(screen, "introuvable").getAdapter().getItemCount());
        assertEquals(10, type(screen, "").getAdapter().getItemCount());
    }

    @Test
    public void anIndexEntryListsItsLinksAndAResultOpensItsPage() {
        SlideMenu main = startMain();
        View screen = openSearch(main);
        RecyclerView rv = type(screen, "index");
        // The index entry opens IndexLink rather than a page, headed by the entry's title.
        tapRow(rv, "Fibromyalgie (index)");
        IndexLink index = next(main, IndexLink.class);
        assertEquals("Fibromyalgie (index)", header(index));
        // IndexLink is an activity, so its list is found from the window's decor view, not a
        // fragment view.
        RecyclerView links = list(index.getWindow().getDecorView());
        assertEquals(Arrays.asList("Fibromyalgie", "FIQ"), titles(links));
        tapRow(links, "FIQ");
        // The link is started by IndexLink, so next reads it from index. FIQ gets the SCORES
        // header and S13, the page the Fibromyalgie row opens in the scores list.
        AffichageRecherche score = next(index, AffichageRecherche.class);
        assertEquals("SCORES", header(score));
        assertEquals("file:///android_asset/html/scores/S13.html", url(score));

        rv = list(screen);
        tapRow(rv, "Lupus");
        // Database pages such as Lupus load HTML, while Critères ACR and Matériel load bundled
        // asset URLs, each into AffichageRecherche.
        AffichageRecherche page = next(main, AffichageRecherche.class);
        assertEquals("CRITÈRES", header(page));
        assertTrue(html(page).contains("Critères de classification du lupus."));
        tapRow(rv, "Critères ACR");
        assertEquals("file:///android_asset/html/criteres/7.html", url(next(main, AffichageRecherche.class)));
        tapRow(rv, "Matériel");
        assertEquals("file:///android_asset/html/materiel/60.html", url(next(main, AffichageRecherche.class)));
    }
}
