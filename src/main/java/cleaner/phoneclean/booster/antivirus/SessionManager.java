package cleaner.phoneclean.booster.antivirus;

import android.os.SystemClock;

/**
 * Measures a use session, from the process start to the app's exit.
 */
public class SessionManager {
    public static long sessionStart = SystemClock.elapsedRealtime();

    public static void onAppExit() {
        long now = SystemClock.elapsedRealtime();
        Logger.log("Stats", "session ended after " + (now - sessionStart) + " ms");
        sessionStart = now;
    }
}
