/*
 * Reads the channel from the app's manifest meta-data on each call, using the shared context from
 * ObjectStore.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * The install channel from the manifest's "channel" meta-data, "default" without one.
 */
public class ChannelProvider {

    public static String getChannel() {
        try {
            ApplicationInfo info = ObjectStore.getContext().getPackageManager()
                    .getApplicationInfo(ObjectStore.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle or a missing key falls through to the default.
            if (info.metaData != null && info.metaData.getString("channel") != null) {
                return info.metaData.getString("channel");
            }
        } catch (Exception e) {
            // Lookup failures are logged and also give the default, so the result is never null.
            Logger.w("ChannelProvider", "no channel", e);
        }
        return "default";
    }
}
