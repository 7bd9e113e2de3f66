package cleaner.phoneclean.booster.antivirus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.talnero.cleanui.boost.BoostActivity;
import com.talnero.cleanui.boost.SpeedAnimFragment;

/**
 * The end of the boost's two animations: after the count the apps are stopped and the optimize
 * animation starts; after that the result is shown.
 */
public class SpeedAnimCallback extends AnimatorListenerAdapter {

    public final SpeedAnimFragment fragment;
    public final boolean scan;

    public SpeedAnimCallback(SpeedAnimFragment fragment, boolean scan) {
        this.fragment = fragment;
        this.scan = scan;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BoostActivity host = this.fragment.getBoostActivity();
        if (this.scan) {
            if (host != null) {
                host.stopApps();
            }
            this.fragment.mLottieScanView.post(new SpeedScanStarter(this));
        } else if (host != null && !host.isFinishing()) {
            host.showResult();
        }
    }
}
