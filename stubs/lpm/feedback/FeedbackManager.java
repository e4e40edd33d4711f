// Stand-in for the lpm.feedback library's manager, outside code that no registry serves here:
// keeps in SharedPreferences how often feedback was asked and whether the user agreed.
package lpm.feedback;

import android.content.Context;
import android.content.SharedPreferences;

public class FeedbackManager {
    public static final String PREFS = "lpm.feedback";
    public static final String ASKED = "asked";
    public static final String ACCEPTED = "accepted";
    private final SharedPreferences prefs;

    FeedbackManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void increment() {
        prefs.edit().putInt(ASKED, prefs.getInt(ASKED, 0) + 1).apply();
    }

    public void accept() {
        prefs.edit().putBoolean(ACCEPTED, true).apply();
    }
}
