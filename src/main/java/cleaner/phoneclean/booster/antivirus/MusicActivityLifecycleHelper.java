/*
 * Static forwarders for BaseMusicActivity. create, resume and startActivityForResult each call the
 * activity's matching Impl method with the same arguments, so those lifecycle bodies run through
 * this class.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.cleanui.music.BaseMusicActivity;

/**
 * Runs the music screens' lifecycle calls into their own bodies.
 */
public class MusicActivityLifecycleHelper {

    public static void create(BaseMusicActivity activity, Bundle bundle) {
        activity.onCreateImpl(bundle);
    }

    public static void resume(BaseMusicActivity activity) {
        activity.onResumeImpl();
    }

    public static void startActivityForResult(BaseMusicActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }
}
