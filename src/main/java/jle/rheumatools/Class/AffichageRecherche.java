/*
 * Displays a page reached from search results, using the same WebView shell and type and menu
 * dispatch as the content screen. A separate categorie extra supplies the header text instead of
 * the menu. The menu tags it expects differ: Criteres has no accent, SousCritere is added to the
 * database branch, and there is no Informations case. onCreate logs every extra, styles the
 * header, configures the WebView, loads the content, then reports the title to analytics.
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

public class AffichageRecherche extends AppCompatActivity {
    private DataBaseRequest db;
    private WebView web;
    private TextView text;
    private int mID,mType;
    private String mTitre,mMenu,mCategorie;
    private static final String TAG_POSOLOGIE = "Posologies";
    private static final String TAG_BILANS = "Bilans";
    private static final String TAG_ORDONNANCE = "Ordonnance";
    /**
     * Unlike the other display screens, this spelling has no accent, so a caller must send
     * Criteres exactly for the criteria cases to match.
     */
    private static final String TAG_CRITERES = "Criteres";
    private static final String TAG_INFILTRATIONS = "Infiltrations";
    /**
     * This tag is specific to search. With type 0 it loads the sub-criterion fragment directly by
     * id.
     */
    private static final String TAG_SOUSCRITERES = "SousCritere";
    private static final String TAG_SCORES = "Scores";
    private Tracker mTracker;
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

        mID = getIntent().getExtras().getInt("id");
        mTitre = getIntent().getExtras().getString("name");
        mMenu = getIntent().getExtras().getString("menu");
        // categorie is read only for the header and the log. Dispatch still depends on menu and
        // type alone.
        mCategorie = getIntent().getExtras().getString("categorie");
        mType = getIntent().getExtras().getInt("type");

        Log.i("id",String.valueOf(mID));
        Log.i("titre", mTitre);
        Log.i("menu", mMenu);
        // Each value is logged before use. A missing categorie also stops onCreate at the
        // toUpperCase call below.
        Log.i("categorie",mCategorie);
        Log.i("type", String.valueOf(mType));

        text = findViewById(R.id.textHeader);
        web = findViewById(R.id.web);

        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/Lato-Bold.ttf");

        text.setTypeface(face);
        // The header shows the category, not the menu or title, and no case in getContent replaces
        // it.
        text.setText(mCategorie.toUpperCase());

        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDisplayZoomControls(false);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setLoadsImagesAutomatically(true);

        getContent();

        // Get the shared instance of the GA tracker
        mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();

        // Send data to the screen name
        mTracker.setScreenName(mTitre);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    private void loadHTML(String html) {
        // The fragment is wrapped between htmlStart and htmlEnd, which add the infiltrations
        // stylesheet, the script and bottom padding. It is loaded as UTF-8 with no base URL.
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
     * Each tag is tested separately, and the tags are distinct. With type 0, Ordonnance,
     * Infiltrations and SousCritere read their own tables. With a non-zero type, Criteres id 7
     * loads the fixed asset, and every other Criteres, Posologies or Bilans id loads the
     * sub-criterion fragment.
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

            if (mMenu.equals(TAG_SOUSCRITERES)) {
                loadHTML(db.getSousCritereContent(mID));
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
