/*
 * Finishes the given activity on any click of the view the listener is attached to.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.view.View;

/**
 * A tap anywhere closes the guide.
 */
public class GuideRootClickListener implements View.OnClickListener {
    public final Activity activity;

    public GuideRootClickListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
