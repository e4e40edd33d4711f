/*
 * Provides a menu of three buttons, styled in bold Lato, that open the content screen on fixed
 * information pages. Each listener sends menu Informations with ids 0, 1 and 2 and a display
 * title. No type extra is sent, so the content screen reads type as 0, loads the page with
 * getInformation(id), and replaces its header with the title.
 */
package jle.rheumatools.Class;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import jle.rheumatools.R;

public class Informations extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.informations);

        Button btnAuteur = findViewById(R.id.auteur);
        Button btnPresentation = findViewById(R.id.presentation);
        Button btnLegal = findViewById(R.id.legal);

        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/Lato-Bold.ttf");

        btnAuteur.setTypeface(face);
        btnPresentation.setTypeface(face);
        btnLegal.setTypeface(face);

        btnAuteur.setOnClickListener(auteurClick);
        btnPresentation.setOnClickListener(presentationClick);
        btnLegal.setOnClickListener(legalClick);
    }

    private View.OnClickListener auteurClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The extras sent here are name AUTEURS, id 0 and menu Informations. With no type
            // extra, the content screen takes the database branch and shows AUTEURS as its header.
            Intent i = new Intent(Informations.this,AffichageContent.class);
            i.putExtra("name","AUTEURS");
            i.putExtra("id", 0);
            i.putExtra("menu", "Informations");
            startActivity(i);

        }
    };

    private View.OnClickListener presentationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This page uses id 1. Its title PRÉSENTATION becomes both the header and the
            // analytics screen name on the opened page.
            Intent i = new Intent(Informations.this,AffichageContent.class);
            i.putExtra("name","PRÉSENTATION");
            i.putExtra("id", 1);
            i.putExtra("menu", "Informations");
            startActivity(i);

        }
    };

    private View.OnClickListener legalClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This page uses id 2. Each button differs from the others only in its id and title,
            // so adding a page means another listener with the next id.
            Intent i = new Intent(Informations.this,AffichageContent.class);
            i.putExtra("name","MENTIONS LÉGALES");
            i.putExtra("id", 2);
            i.putExtra("menu", "Informations");
            startActivity(i);

        }
    };
}
