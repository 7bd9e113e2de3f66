/*
 * Each static method passes its arguments unchanged to the Impl method of the same name on the
 * activity it is given. No logic lives here, so any change to behaviour belongs in those Impl
 * methods.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.notilock.NotificationSettingActivity;

/**
 * NotificationSettingActivity's lifecycle calls come through here and go on to its own bodies.
 */
public class NotificationSettingDelegate {

    public static void onCreate(NotificationSettingActivity activity, Bundle savedInstanceState) {
        activity.onCreateImpl(savedInstanceState);
    }

    public static void onResume(NotificationSettingActivity activity) {
        activity.onResumeImpl();
    }

    /**
     * The request code reaches startActivityForResultImpl unchanged, so the activity's own result
     * handling must recognise it.
     */
    public static void startActivityForResult(NotificationSettingActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultImpl(intent, requestCode);
    }
}
