/*
 * Sets the window's status-bar colour and toggles only the light-status-bar flag on the decor
 * view.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Colours the status bar; darkFont asks for dark icons on a light bar.
 */
public class StatusBarHelper {

    public static void setStatusBarColor(Activity activity, boolean darkFont, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Reading the current flags first keeps every other system UI bit; only the light bit is
        // then set or cleared.
        int flags = decor.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
