package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

/**
 * A screen's back button: does what the back key does, its onKeyDown first.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        this.activity.onBackPressed();
    }
}
