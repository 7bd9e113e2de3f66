/*
 * Forwards three activity lifecycle calls, creation, resume and start-for-result, to a Host that
 * supplies their real bodies. Each static method passes its arguments through unchanged and does
 * nothing before or after the call.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

/**
 * Routes an activity's onCreate, onResume and startActivityForResult to its own bodies.
 */
public class ActivityDelegate {

    public interface Host {
        void onCreateImpl(Bundle savedInstanceState);

        void onResumeImpl();

        void startActivityForResultImpl(Intent intent, int requestCode);
    }

    public static void handleCreate(Host host, Bundle savedInstanceState) {
        host.onCreateImpl(savedInstanceState);
    }

    public static void handleResume(Host host) {
        host.onResumeImpl();
    }

    public static void handleStartActivityForResult(Host host, Intent intent, int requestCode) {
        host.startActivityForResultImpl(intent, requestCode);
    }
}
