/*
 * Takes the same extras and performs the same type and menu dispatch as the content screen, with a
 * lighter shell. There are no infiltrations stylesheet or script, no trailing breaks and no
 * explicit image-loading setting. The header always shows the menu name, including for
 * Informations. The button is wired after the page starts loading, and the analytics screen view
 * is sent last.
 */
package jle.rheumatools.Class;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jle.rheumatools.DataBase.DataBaseRequest;
import jle.rheumatools.R;

/**
 * Same dispatch as AffichageContent, plus a button that opens the scores screen.
 */
public class AffichageFrax extends AppCompatActivity {
    private DataBaseRequest db;
    private WebView web;
    private TextView text;
    private Button button;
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
     * The shell links only the main stylesheet. Fragments shown here get none of the infiltrations
     * styling or script that the other two display screens add.
     */
    private String htmlStart = "<html><head>\n" +
            "            <meta charset=\"utf-8\" name='viewport' content='initial-scale=1.0, minimum-scale=1.0, maximum-scale=3.0, user-scalable=yes' />\n" +
            "            <link href=\"file:///android_asset/html/css/rheumatools.css\" rel=\"stylesheet\" type=\"text/css\">\n" +
            "        </head>\n" +
            "        <body>";

    private String htmlEnd = " </body>\n" +
            "</html>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.affichagefrax);

        db = new DataBaseRequest(this);

        // A missing type reads as 0 and selects the database branch. A missing menu leaves mMenu
        // null, which the toUpperCase call below requires to be set.
        mID = getIntent().getExtras().getInt("id");
        mTitre = getIntent().getExtras().getString("name");
        mMenu = getIntent().getExtras().getString("menu");
        mType = getIntent().getExtras().getInt("type");

        text = findViewById(R.id.textHeader);
        web = findViewById(R.id.web);
        button = findViewById(R.id.button);

        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/Lato-Bold.ttf");

        text.setTypeface(face);
        // Unlike the content screen, categorie is not renamed here, so that value matches no case
        // in getContent and nothing is loaded.
        text.setText(mMenu.toUpperCase());

        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDisplayZoomControls(false);
        // JavaScript stays on so that scripts in the loaded pages and fragments can run.
        web.getSettings().setJavaScriptEnabled(true);

        getContent();

        button.setOnClickListener(buttonClick);

        // Get the shared instance of the GA tracker
        mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();

        // Send data to the screen name
        mTracker.setScreenName(mTitre);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * The page is built as htmlStart, the fragment, then htmlEnd. With a null base URL, the
     * fragment's links must be absolute to reach the assets.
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
     * The ifs are independent but test distinct tags, so at most one loads. With type 0, an
     * unknown menu or Scores loads nothing. With any other type, Critères with id 7 loads the
     * fixed criteria asset.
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
                // The header is left as INFORMATIONS here, whereas the content screen replaces it
                // with the title.
                loadHTML(db.getInformation(mID));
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

    private View.OnClickListener buttonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(getApplicationContext(),AffichageContent.class);
            // This name becomes the analytics screen name on the opened page, because the content
            // screen reports its title there.
            i.putExtra("name","SCORES");
            i.putExtra("id",10);
            i.putExtra("type",1);
            i.putExtra("menu", TAG_SCORES);
            startActivity(i);
        }
    };
}
