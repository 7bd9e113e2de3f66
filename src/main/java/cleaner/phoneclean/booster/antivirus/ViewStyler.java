package cleaner.phoneclean.booster.antivirus;

import android.view.View;

/**
 * Gives a lock screen's view the lock background.
 */
public class ViewStyler {

    public static void apply(View view) {
        view.setBackgroundResource(R.color.lock_bg);
    }
}
