/*
 * Displays one reference page in a WebView, chosen from the intent extras id, name, menu and type.
 * onCreate reads the extras, styles the header and configures the WebView, then getContent picks a
 * source. With type 0 it wraps an HTML fragment from DataBaseRequest in a fixed page shell through
 * loadHTML. Otherwise it loads a bundled asset file named from the id, or the sub-criterion
 * fragment. A screen view named after the title is then sent to the analytics tracker.
 */
package jle.rheumatools.Class;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;

public class AffichageContent extends AppCompatActivity {
    private DataBaseRequest db;
    private WebView web;
    private TextView text;
    /**
     * mID keys both the database lookups and the asset file names. mType 0 selects database
     * content, and any other value selects the asset or sub-criterion branch.
     */
    private int mID,mType;
    private String mTitre,mMenu;
    private static final String TAG_POSOLOGIE = "Posologies";
    private static final String TAG_BILANS = "Bilans";
    private static final String TAG_ORDONNANCE = "Ordonnance";
    private static final String TAG_CRITERES = "Critères";
    private static final String TAG_INFILTRATIONS = "Infiltrations";
    private static final String TAG_INFORMATIONS = "Informations";
    private static final String TAG_SCORES = "Scores";
    private Tracker mTracker;
    /**
     * This shell is placed before every database fragment. It links the shared stylesheets and the
     * infiltrations script by absolute asset URL, and the fragment becomes body content.
     */
    private String htmlStart = "<html><head>\n" +
            "            <meta charset=\"utf-8\" name='viewport' content='initial-scale=1.0, minimum-scale=1.0, maximum-scale=3.0, user-scalable=yes' />\n" +
            "            <link href=\"file:///android_asset/html/css/rheumatools.css\" rel=\"stylesheet\" type=\"text/css\">\n" +
            "            <link href=\"file:///android_asset/html/css/infiltrations.css\" rel=\"stylesheet\" type=\"text/css\">" +
            "        </head>\n" +
            "        <body><script src=\"file:///android_asset/html/js/infiltrations.js\"></script>";

    private String htmlEnd = " <br><br><br></body>\n" +
            "</html>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.affichagecontent);

        db = new DataBaseRequest(this);

        // Bundle.getInt returns 0 for a missing key. A caller that omits type, as Informations
        // does, therefore gets the database branch.
        mID = getIntent().getExtras().getInt("id");
        mTitre = getIntent().getExtras().getString("name");
        mMenu = getIntent().getExtras().getString("menu");
        mType = getIntent().getExtras().getInt("type");

        Log.i("id",String.valueOf(mID));
        Log.i("titre", mTitre);

        // The value categorie is renamed before the header is set and before dispatch. The header
        // then reads SCORES, and only the Scores case can match, which exists only when type is
        // not 0.
        if (mMenu.equals("categorie")) {
            mMenu = "Scores";
        }

        text = findViewById(R.id.textHeader);
        web = findViewById(R.id.web);

        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/Lato-Bold.ttf");

        text.setTypeface(face);
        text.setText(mMenu.toUpperCase());

        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDisplayZoomControls(false);
        // JavaScript must be enabled for the script that htmlStart includes to run.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setLoadsImagesAutomatically(true);

        getContent();

        // Get the shared instance of the GA tracker
        mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();

        // Send data to the screen name
        mTracker.setScreenName(mTitre);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * The fragment is wrapped between htmlStart and htmlEnd and loaded as UTF-8 HTML with no base
     * URL, so only absolute links in it resolve.
     */
    private void loadHTML(String html) {
        web.loadDataWithBaseURL(null, htmlStart + html + htmlEnd, "text/html", "utf-8", null);
    }

    public void loadLocalScoreHTML() {
        web.loadUrl("file:///android_asset/html/scores/S" + mID + ".html");
    }

    public void loadLocalMaterielHTML() {
        web.loadUrl("file:///android_asset/html/materiel/" + mID + ".html");
    }

    public void loadLocalCritereHTML() {
        web.loadUrl("file:///android_asset/html/criteres/7.html");
    }
    /**
     * The checks are separate ifs, but the tags differ, so at most one matches. A menu that
     * matches none leaves the WebView empty. When type is not 0, Posologies, Bilans and the non-7
     * Critères case all load the sub-criterion fragment, and Ordonnance and Informations have no
     * case.
     */
    private void getContent() {
        if (mType==0) {
            if (mMenu.equals(TAG_POSOLOGIE)) {
                loadHTML(db.getPosologieContent(mID));
            }

            if (mMenu.equals(TAG_BILANS)) {
                loadHTML(db.getBilansContent(mID));
            }

            if (mMenu.equals(TAG_ORDONNANCE)) {
                loadHTML(db.getOrdonnanceContent(mID));
            }

            if (mMenu.equals(TAG_CRITERES)) {
                loadHTML(db.getCritereContent(mID));
            }

            if (mMenu.equals(TAG_INFILTRATIONS)) {
                loadHTML(db.getInfiltrationContent(mID));
            }

            if (mMenu.equals(TAG_INFORMATIONS)) {
                loadHTML(db.getInformation(mID));
                // Only this case replaces the menu header with the page title, for example
                // AUTEURS.
                text.setText(mTitre.toUpperCase());
            }
            
        }
        else {
            if (mMenu.equals(TAG_INFILTRATIONS)) {
                loadLocalMaterielHTML();
            }

            if (mMenu.equals(TAG_CRITERES)) {
                if (mID==7) {
                    loadLocalCritereHTML();
                } else {
                    loadHTML(db.getSousCritereContent(mID));
                }
            }

            if (mMenu.equals(TAG_POSOLOGIE)) {
                loadHTML(db.getSousCritereContent(mID));
            }

            if (mMenu.equals(TAG_BILANS)) {
                loadHTML(db.getSousCritereContent(mID));
            }

            if (mMenu.equals(TAG_SCORES)) {
                loadLocalScoreHTML();
            }
        }
    }

}
