/*
 * Checks that the toolbar's Informations item opens Informations, and that each of its three
 * buttons opens an AffichageContent page with its own header and text. The three arrays are
 * parallel: index i holds a button, the header its page shows and a phrase its HTML must contain.
 */
package jle.rheumatools;

import static jle.rheumatools.Screens.header;
import static jle.rheumatools.Screens.html;
import static jle.rheumatools.Screens.next;
import static jle.rheumatools.Screens.startMain;
import static jle.rheumatools.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jle.rheumatools.Class.AffichageContent;
import jle.rheumatools.Class.Informations;

@RunWith(RobolectricTestRunner.class)
public class InformationsTest {

    @Test
    public void toolbarItemOpensInformationsWhoseButtonsOpenTheirPages() {
        SlideMenu main = startMain();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.informations, 0);
        // next reads the activity that main started when the menu item ran, and fails unless it is
        // Informations.
        Informations informations = next(main, Informations.class);
        int[] buttons = {R.id.auteur, R.id.presentation, R.id.legal};
        String[] headers = {"AUTEURS", "PRÉSENTATION", "MENTIONS LÉGALES"};
        String[] texts = {"Les auteurs de Rheumatools.", "outils de référence en rhumatologie", "Aucune donnée de patient"};
        // Each tap starts a page from the same Informations screen, and next consumes the queued
        // start, so every pass checks the page its own button opened.
        for (int i = 0; i < buttons.length; i++) {
            tap(informations.findViewById(buttons[i]));
            AffichageContent page = next(informations, AffichageContent.class);
            assertEquals(headers[i], header(page));
            assertTrue(html(page).contains(texts[i]));
        }
    }
}
