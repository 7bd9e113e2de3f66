/*
 * Opens OfflineNetGuideActivity, passing the native ad and a jump flag through ObjectStore, and
 * reports with a boolean whether the launch call went through.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.base.core.utils.lang.ObjectStore;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivatix.common.offline.OfflineNetGuideActivity;

public class OfflineNetGuideLauncher {

    /**
     * Uses false for isJumpGp.
     */
    public static boolean startOfflineNetGuide(Context context, ActionContext nativeAd) {
        return startOfflineNetGuide(context, nativeAd, false);
    }

    public static boolean startOfflineNetGuide(Context context, ActionContext nativeAd, boolean isJumpGp) {
        try {
            Intent intent = new Intent(context, OfflineNetGuideActivity.class);
            // Arguments travel through ObjectStore under these keys, not as intent extras;
            // the activity must read the same keys.
            ObjectStore.put("key_offline_net_nativeAd", nativeAd);
            ObjectStore.put("key_offline_net_isJumpGp", isJumpGp);
            // A non-Activity context has no task to start the activity in, so Android needs
            // FLAG_ACTIVITY_NEW_TASK here or startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // True means only that startActivity returned without throwing, not that the activity
            // has shown.
            return true;
        } catch (Exception e) {
            // Every exception, including one from startActivity, is logged and turned into a false
            // result instead of reaching the caller.
            DebugLog.error("start_noNet_activity", "exception=" + e.getMessage());
            return false;
        }
    }
}
