package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * Reports a result page as shown, marking a second entry.
 */
public class PageReporter {

    public static void reportPageShow(Context context, String portal, String path, boolean isSecondEnter) {
        StatsReporter.reportPage(context, portal, isSecondEnter ? path + "/Second" : path);
    }
}
