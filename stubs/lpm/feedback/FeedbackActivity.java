// Stand-in for the lpm.feedback library's form, outside code that no registry serves here: a
// rating, a comment and a Send button. Send posts both, form-encoded, to FeedbackConfiguration.api
// and closes; when the post fails it opens an email to FeedbackConfiguration.email instead.
package lpm.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class FeedbackActivity extends Activity {
    private RatingBar rating;
    private EditText comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        rating = new RatingBar(this);
        rating.setNumStars(5);
        rating.setStepSize(1);
        comment = new EditText(this);
        comment.setHint("Commentaire");
        Button send = new Button(this);
        send.setText("Envoyer");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send((int) rating.getRating(), comment.getText().toString());
            }
        });
        layout.addView(rating, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(comment);
        layout.addView(send);
        setContentView(layout);
    }

    private void send(final int stars, final String text) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean posted = post(stars, text);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!posted) {
                            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FeedbackConfiguration.email));
                            mail.putExtra(Intent.EXTRA_SUBJECT, "Avis");
                            mail.putExtra(Intent.EXTRA_TEXT, "Note : " + stars + "\n" + text);
                            startActivity(mail);
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    private boolean post(int stars, String text) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(FeedbackConfiguration.api).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            byte[] body = ("rating=" + stars + "&comment=" + URLEncoder.encode(text, "UTF-8")).getBytes("UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int code = connection.getResponseCode();
            connection.disconnect();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return false;
        }
    }
}
