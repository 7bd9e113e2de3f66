/*
 * Collects a feedback message and sends it as plain text, with the feedback subject, to whatever
 * app the user picks from the system chooser.
 */
package cleaner.phoneclean.booster.antivirus.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talnero.base.activity.BaseActivity;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * Feedback: the typed message goes out through the system's send intent.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    public static final Companion Companion = new Companion();
    public EditText etFeedback;

    public static final class Companion {
        public final void start(Context context) {
            Intent intent = new Intent(context, FeedbackActivity.class);
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-activity context, such as an application or a
                // service, needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        this.etFeedback = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String text = this.etFeedback.getText().toString().trim();
        // Whitespace-only input trims to empty, so the screen stays open and shows a toast.
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.feedback)));
            // The screen closes only once the chooser has started. If no activity can take the
            // intent, the typed text stays and a toast explains why.
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.feedback_no_app, Toast.LENGTH_SHORT).show();
        }
    }
}
