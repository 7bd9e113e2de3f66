package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.view.View;

/**
 * A screen's back button: does what the back key does.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
