/*
 * Click handler that closes the start-side drawer (dlLeft) of the given MainActivity, then
 * launches FeedbackActivity with that activity as the starting context.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.Gravity;
import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.FeedbackActivity;

public class FeedbackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        // The drawer closes before the feedback screen opens.
        this.activity.dlLeft.closeDrawer(Gravity.START);
        FeedbackActivity.Companion.start(this.activity);
    }
}
