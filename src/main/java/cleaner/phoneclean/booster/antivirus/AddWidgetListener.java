/*
 * Base click listener for WidgetActivity's add buttons; subclasses only choose the provider class.
 * The activity performs both the existence check and the pinning, so a tap for a widget that is
 * already placed does nothing.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.WidgetActivity;

/**
 * An add button: pins its provider's widget unless one is placed already.
 */
public class AddWidgetListener implements View.OnClickListener {
    public final WidgetActivity activity;
    public final Class<?> widgetProvider;

    public AddWidgetListener(WidgetActivity activity, Class<?> widgetProvider) {
        this.activity = activity;
        this.widgetProvider = widgetProvider;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.isWidgetExist(this.widgetProvider)) {
            this.activity.addWidget(this.widgetProvider);
        }
    }
}
