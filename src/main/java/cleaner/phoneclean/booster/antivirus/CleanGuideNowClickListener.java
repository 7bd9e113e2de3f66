/*
 * Starts a feature chosen by the guide page's type, then closes the guide.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.ui.CleanGuidePageActivity;

/**
 * Now: the junk clean for the storage guide, the booster for the memory guide.
 */
public class CleanGuideNowClickListener implements View.OnClickListener {
    public final CleanGuidePageActivity activity;

    public CleanGuideNowClickListener(CleanGuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CleanLauncher.Builder builder = new CleanLauncher.Builder(this.activity);
        // Any type other than TYPE_CLEAN takes the booster path.
        if (this.activity.type == CleanGuidePageActivity.TYPE_CLEAN) {
            // setMessage is never called here, so the clean screen gets a null message param.
            builder.show();
        } else {
            builder.launchBooster();
        }
        // The guide finishes after either launch.
        this.activity.finish();
    }
}
