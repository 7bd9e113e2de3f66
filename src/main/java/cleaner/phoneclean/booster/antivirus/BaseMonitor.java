package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity callbacks with nothing to do for the events a monitor does not watch.
 */
public abstract class BaseMonitor implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
