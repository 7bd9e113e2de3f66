/*
 * A callback-only task, so TaskScheduler posts it straight to the main handler. When it runs, it
 * opens the accessibility guide activity at step 1 of the usage-access guide.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.Intent;

import com.talnero.cleanui.clean.disclean.guide.AccessibilityGuideActivity;

/**
 * Shows the usage-access guide over the settings screen.
 */
public class UsageGuideTask extends TaskScheduler.TaskCallback {
    public final Context context;

    public UsageGuideTask(Context context) {
        this.context = context;
    }

    @Override
    public void callback(Exception e) {
        Intent intent = new Intent(this.context, AccessibilityGuideActivity.class);
        // NEW_TASK is required when the context is not an activity, e.g. the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", GuideStepProvider.TYPE_USAGE);
        intent.putExtra("step", 1);
        this.context.startActivity(intent);
    }
}
