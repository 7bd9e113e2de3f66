package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;

/**
 * Told when a hybrid page in the remote process is created and destroyed.
 */
public interface HybridInjectInterface {
    void onActivityCreate(Activity activity);

    void onActivityDestroy(Activity activity);
}
