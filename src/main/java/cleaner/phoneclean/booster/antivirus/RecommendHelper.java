/*
 * Wraps RecommendActivity lifecycle calls so that ActivityTracker hears of them. resume runs the
 * activity's own logic and then reports it, create reports before running onCreateImpl, and
 * startForResult reports the target before launching.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cleaner.phoneclean.booster.antivirus.lock.remomend.RecommendActivity;

public class RecommendHelper {
    public static void resume(RecommendActivity recommendActivity) {
        recommendActivity.onResumeImpl();
        ActivityTracker.onResumed(recommendActivity);
    }

    public static void startForResult(RecommendActivity recommendActivity, Intent intent, int requestCode) {
        // Only intents with an explicit component are reported, while others are still launched.
        if (!(intent == null || intent.getComponent() == null)) {
            ActivityTracker.onStart(intent.getComponent().getClassName(), true);
        }
        recommendActivity.startActivityForResultImpl(intent, requestCode);
    }

    public static void create(@Nullable RecommendActivity recommendActivity, Bundle bundle) {
        ActivityTracker.onStart(recommendActivity.getClass().getName(), false);
        recommendActivity.onCreateImpl(bundle);
    }
}
