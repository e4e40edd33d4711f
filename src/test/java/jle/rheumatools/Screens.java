package jle.rheumatools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import jle.rheumatools.DataBase.DataBaseRequest;

/** Drives the app as a user does: start, tap, read what the screen shows. */
final class Screens {
    private Screens() {
    }

    /** Installs the database as Chargement does, then opens SlideMenu on its home screen. */
    static SlideMenu startMain() {
        // SlideMenu keeps these in static fields that outlive a test. Reset them so each run
        // starts on the home screen.
        SlideMenu.navItemIndex = 0;
        SlideMenu.CURRENT_TAG = "Rheumatools";
        // The database must be installed before SlideMenu builds any list from it.
        new DataBaseRequest(RuntimeEnvironment.getApplication()).createDatabase();
        SlideMenu main = Robolectric.buildActivity(SlideMenu.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        // Robolectric's main looper holds posted work, such as fragment transactions, until it is
        // idled. Every step that changes the screen calls this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static Fragment shown(SlideMenu main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    static RecyclerView list(View root) {
        // 20000 px is tall enough for every row to be a child, and titles and tapRow only see
        // children.
        return list(root, 20000);
    }

    /** Lays the list out on a screen of this height in pixels. */
    static RecyclerView list(View root, int height) {
        RecyclerView rv = root.findViewById(R.id.list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    static List<String> titles(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.rowText)).getText().toString());
        }
        return titles;
    }

    /** Taps the row that shows this title, then lays the list out again. */
    static void tapRow(RecyclerView rv, String title) {
        int i = titles(rv).indexOf(title);
        if (i < 0) {
            fail(title + " not in " + titles(rv));
        }
        tap(rv.getChildAt(i));
        // A tap can fold or unfold rows, so the children are refreshed to match the adapter.
        list(rv);
    }

    /** The next activity the given one started, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the intent consumes it. If nothing was started, this is null and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static String html(Activity page) {
        // Only pages loaded with loadDataWithBaseURL have data here. Pages loaded by URL are read
        // with url instead.
        return shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
    }

    static String url(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl();
    }

    static String header(Activity page) {
        return ((TextView) page.findViewById(R.id.textHeader)).getText().toString();
    }
}
