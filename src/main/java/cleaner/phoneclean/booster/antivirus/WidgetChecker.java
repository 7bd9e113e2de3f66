package cleaner.phoneclean.booster.antivirus;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

public class WidgetChecker {

    /**
     * True when at least one widget of the provider is placed on the home screen.
     */
    public static boolean isWidgetAdded(Context context, Class<?> widgetProvider) {
        int[] ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, widgetProvider));
        return ids != null && ids.length > 0;
    }
}
