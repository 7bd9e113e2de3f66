package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.cleanui.music.BaseMusicActivity;

/**
 * Runs the music screens' lifecycle calls into their own bodies.
 */
public class MusicActivityLifecycleHelper {

    public static void create(BaseMusicActivity activity, Bundle bundle) {
        activity.onCreate$___twin___(bundle);
    }

    public static void resume(BaseMusicActivity activity) {
        activity.onResume$___twin___();
    }

    public static void startActivityForResult(BaseMusicActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResult$___twin___(intent, requestCode);
    }
}
