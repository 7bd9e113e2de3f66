package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;

import cleaner.phoneclean.booster.antivirus.ui.WidgetActivity;
import cleaner.phoneclean.booster.antivirus.ui.WidgetGuideActivity;

/**
 * Runs after a pin request. The flag still set means no pin dialog paused the screen: unless the
 * widget is placed already, the guide explains how to add it by hand.
 */
public class WidgetCheckTask implements Runnable {
    public final WidgetActivity activity;
    public final Class<?> widgetProvider;

    public WidgetCheckTask(WidgetActivity activity, Class<?> widgetProvider) {
        this.activity = activity;
        this.widgetProvider = widgetProvider;
    }

    @Override
    public void run() {
        if (this.activity.isFinishing() || !this.activity.mIsClickAdd) {
            return;
        }
        this.activity.mIsClickAdd = false;
        if (!WidgetChecker.isWidgetAdded(this.activity, this.widgetProvider)) {
            this.activity.startActivity(new Intent(this.activity, WidgetGuideActivity.class));
        }
    }
}
