package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.content.Intent;

import cleaner.phoneclean.booster.antivirus.fragment.SplashFragment;
import cleaner.phoneclean.booster.antivirus.ui.ScanJunkPageActivity;

/**
 * Opens the main screen with the splash's extras and the toolbar action id, then closes the splash;
 * until the clean guide has been seen, a start with no action id opens the first-run scan instead.
 */
public class DelayedMainStarter implements Runnable {
    public final Activity activity;
    public final int toolbarActionId;

    public DelayedMainStarter(SplashFragment fragment) {
        this(fragment.getActivity(), SplashFragment.Companion.getToolbarActionId());
    }

    public DelayedMainStarter(Activity activity, int toolbarActionId) {
        this.activity = activity;
        this.toolbarActionId = toolbarActionId;
    }

    @Override
    public void run() {
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }
        if (this.toolbarActionId == -1 && !Prefs.getPrefBoolean("key_scan_tag", false)) {
            ScanJunkPageActivity.Companion.start(this.activity);
            this.activity.finish();
            return;
        }
        Intent intent = new Intent(this.activity, MainActivity.class);
        if (this.activity.getIntent().getExtras() != null) {
            intent.putExtras(this.activity.getIntent().getExtras());
        }
        intent.putExtra("toolbar_action_id", this.toolbarActionId);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
