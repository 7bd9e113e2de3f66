/*
 * Click listener that finishes WidgetActivity, closing the widget screen on any click of its view.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.WidgetActivity;

public class WidgetBackListener implements View.OnClickListener {
    public final WidgetActivity activity;

    public WidgetBackListener(WidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
