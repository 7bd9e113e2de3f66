package cleaner.phoneclean.booster.antivirus.safebox.fragment;

import android.app.Activity;

/**
 * Fades the host activity in; FragmentSwitcher fades its fragments.
 */
public class FragmentAnimationHelper {

    public void attach(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
