// Stand-in for the lpm.feedback library, outside code that no registry serves here: where the
// feedback form sends its rating (api), the address it falls back to (email), and its manager.
package lpm.feedback;

import android.content.Context;

public class FeedbackConfiguration {
    public static String api;
    public static String email;
    public static FeedbackManager manager;

    public static void init(Context context) {
        manager = new FeedbackManager(context.getApplicationContext());
    }
}
