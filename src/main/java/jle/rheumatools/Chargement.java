package jle.rheumatools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import jle.rheumatools.DataBase.DataBaseRequest;

/**
 * Splash activity: creates the database, then after a fixed delay starts SlideMenu and finishes
 * itself so Back cannot return here.
 */
public class Chargement extends AppCompatActivity {

    /**
     * The SPLASH_TIME_OUT is set to 3 seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;

    /**
     * Handler of the splash delay, kept so that leaving the splash cancels the pending start.
     */
    private Handler mHandler = new Handler();

    /**
     * createDatabase runs synchronously on the UI thread, so the splash delay starts only after it
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        // Initialisation de la base de données
        new DataBaseRequest(this).createDatabase();

        // Le handler temporise la fin du splash screen
        mHandler.postDelayed(new Runnable() {

            /**
             * Lorsque le splash screen est terminée, l'application charge le menu principal
             */
            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                 Intent i = new Intent(Chargement.this, SlideMenu.class);
                 // finish() after startActivity removes the splash from the back stack.
                 startActivity(i);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);

    }

    /**
     * Leaving the splash before the delay ends cancels the opening of the main menu.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
