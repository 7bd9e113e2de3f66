/*
 * Animator listener that keeps a reference to an activity but overrides no callback, so every
 * event reaches the adapter's empty methods.
 */
package cleaner.phoneclean.booster.antivirus;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

public class GuideAnimatorListener extends AnimatorListenerAdapter {
    public final Activity activity;

    public GuideAnimatorListener(Activity activity) {
        this.activity = activity;
    }
}
