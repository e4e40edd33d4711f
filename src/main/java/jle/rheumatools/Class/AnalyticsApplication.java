package jle.rheumatools.Class;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: holds the one Tracker that every screen and event reports to.
 */
public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    /**
     * Creates the Tracker on first use and returns that same one afterwards. No tracking id ships
     * with the app, so the tracker is named after the package.
     */
    public synchronized Tracker getDefaultTracker() {
        // Synchronized so two callers at once still get one shared Tracker rather than two.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        }
        return mTracker;
    }
}
