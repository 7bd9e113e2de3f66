/*
 * Reacts to package-added broadcasts: when install push is enabled, the broadcast names a package
 * and more than six hours have passed since the stored push time, it schedules an
 * AppInstallPushTask with this receiver and the package name. getAppItem builds an AppEntry for a
 * package from the package manager and returns null when that fails.
 */
package cleaner.phoneclean.booster.antivirus.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.AppInfoBuilder;
import cleaner.phoneclean.booster.antivirus.AppInstallPushTask;
import cleaner.phoneclean.booster.antivirus.Prefs;
import cleaner.phoneclean.booster.antivirus.PushSettings;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.content.item.AppItem;
import com.talnero.tools.core.lang.ContentType;
import com.talnero.tools.core.utils.PackageUtils;

@SuppressLint("ModuleApiLint")
public class PackageInstallReceiver extends BroadcastReceiver {


    /**
     * 注册广播
     */
    public static void register(Context context) {
        // Each call registers a new instance with the given context, which keeps receiving
        // broadcasts until it is unregistered.
        PackageInstallReceiver receiver = new PackageInstallReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            if (!PushSettings.PushSettingsHolder.getInstance()
                    .isInstallPushEnabled()) {
                return;
            }

            // The data URI has the form package:name, so its scheme-specific part is the package
            // name; a missing URI gives null, which the empty check below rejects.
            String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
            // 21600000 ms is six hours; with no stored time the default 0 makes the gap the whole
            // clock value, so the first install passes.
            if (!TextUtils.isEmpty(packageName) && System.currentTimeMillis() - Prefs.getPrefLong("app_install_push_time", 0L) > 21600000L) {
                TaskScheduler.execute(new AppInstallPushTask(this, packageName));
            }
        }
    }

    public AppEntry getAppItem(ContentType type, String packageName) {
        AppEntry app = null;
        // Any exception, such as a package that is not installed, is printed and leaves app as
        // null for the caller to handle.
        try {
            PackageInfo pkInfo = ObjectStore.getContext().getPackageManager().getPackageInfo(packageName, 0);
            app = AppInfoBuilder.buildAppInfo(ObjectStore.getContext(), pkInfo, AppItem.AppCategoryLocation.SYSTEM, PackageUtils.Classifier.AppCategoryType.APP, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return app;
    }
}
