/*
 * launch turns a HybridActivityConfig into an intent for HybridLocalActivity that carries only the
 * config's URL under KEY_URL, which HybridActivityHelper reads back; createActivityHelper gives
 * each such activity its own new helper.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnero.hybrid.HybridActivityConfig;
import com.talnero.hybrid.ui.BaseHybridActivity;
import com.talnero.hybrid.ui.HybridLocalActivity;

/**
 * Opens hybrid (in-app web) pages and gives their activities the helper that runs the web view.
 */
public class HybridLauncher {
    public static final String KEY_URL = "url";

    public static void launch(Context context, HybridActivityConfig config) {
        Intent intent = new Intent(context, HybridLocalActivity.class);
        intent.putExtra(KEY_URL, config.mUrl);
        // A context that is not an activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static HybridActivityHelper createActivityHelper(BaseHybridActivity activity) {
        return new HybridActivityHelper(activity);
    }
}
