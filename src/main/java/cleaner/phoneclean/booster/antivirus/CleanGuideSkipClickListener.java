/*
 * Leaves the guide page for the main screen.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.CleanGuidePageActivity;

/**
 * Skip: the main screen.
 */
public class CleanGuideSkipClickListener implements View.OnClickListener {
    public final CleanGuidePageActivity activity;

    public CleanGuideSkipClickListener(CleanGuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The target is named by a class string, so a renamed MainActivity is not caught at
        // compile time.
        intent.setClassName(this.activity, "cleaner.phoneclean.booster.antivirus.MainActivity");
        this.activity.startActivity(intent);
        // The guide finishes, so Back does not return to it.
        this.activity.finish();
    }
}
