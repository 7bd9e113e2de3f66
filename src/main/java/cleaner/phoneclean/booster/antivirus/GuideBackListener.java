/*
 * Closes the widget guide screen when its back view is clicked, by finishing the activity.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.WidgetGuideActivity;

public class GuideBackListener implements View.OnClickListener {
    public final WidgetGuideActivity activity;

    public GuideBackListener(WidgetGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
