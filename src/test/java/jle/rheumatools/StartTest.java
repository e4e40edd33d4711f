/*
 * Checks the splash screen Chargement. On creation it installs Rheumatools.sqlite at version 22,
 * then waits three seconds before starting SlideMenu on its home screen and finishing. It replaces
 * an installed database whose Version table holds 21, but keeps one already at 22 along with its
 * edits.
 */
package jle.rheumatools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.fragments.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashCopiesTheDatabaseThenOpensHomeAfterThreeSeconds() {
        // SlideMenu holds its current screen in static fields, so they are reset to home;
        // otherwise one left by an earlier test in the same process could show.
        SlideMenu.navItemIndex = 0;
        SlideMenu.CURRENT_TAG = "Rheumatools";
        Chargement splash = Robolectric.buildActivity(Chargement.class).setup().get();
        // The file already exists after setup, before the looper runs any delayed task.
        assertTrue(splash.getDatabasePath("Rheumatools.sqlite").exists());
        assertEquals(22, new DataBaseRequest(splash).getVersion());

        // At 2.9 s nothing has started; 100 ms more reaches 3 s, SlideMenu starts and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SlideMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // SlideMenu is built from the splash's own intent and must open on HomeFragment with the
        // RHEUMATOOLS title.
        SlideMenu main = Robolectric.buildActivity(SlideMenu.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragment);
        assertEquals("RHEUMATOOLS", ((TextView) main.findViewById(R.id.action_bar_title)).getText().toString());
    }

    @Test
    public void anInstalledDatabaseIsReplacedUnlessItsVersionIs22() {
        Context app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("Rheumatools.sqlite");
        file.getParentFile().mkdirs();
        // Fakes an older install: a file holding only a Version table with 21.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE Version (id INTEGER PRIMARY KEY)");
        old.execSQL("INSERT INTO Version VALUES (21)");
        old.close();
        Robolectric.buildActivity(Chargement.class).setup();
        DataBaseRequest db = new DataBaseRequest(app);
        // The version now reads 22, so the old file was replaced.
        assertEquals(22, db.getVersion());

        SQLiteDatabase current = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Edits the installed version-22 database, then runs Chargement again; reading the edited
        // text back shows the file was kept, not copied over.
        current.execSQL("UPDATE Informations SET cont = 'gardée' WHERE id = 0");
        current.close();
        Robolectric.buildActivity(Chargement.class).setup();
        assertEquals("gardée", db.getInformation(0));
    }
}
