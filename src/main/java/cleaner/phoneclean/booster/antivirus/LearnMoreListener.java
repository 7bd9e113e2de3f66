/*
 * A click listener that opens WidgetGuideActivity from WidgetActivity; since the context is an
 * activity, the guide starts in the widget screen's task without extra flags.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.WidgetActivity;
import cleaner.phoneclean.booster.antivirus.ui.WidgetGuideActivity;

public class LearnMoreListener implements View.OnClickListener {
    public final WidgetActivity activity;

    public LearnMoreListener(WidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, WidgetGuideActivity.class));
    }
}
