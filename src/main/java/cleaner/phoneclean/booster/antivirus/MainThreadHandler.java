/*
 * One Handler on the main looper, made when the class loads; anything posted through it runs on
 * the main thread.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return handler;
    }
}
