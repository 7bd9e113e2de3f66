/*
 * Runs as a TaskScheduler callback for NotificationSettingActivity. It lists the apps that have a
 * launcher activity and sorts them by name. It marks each app locked when the stored lock list
 * holds its package, then gives the rows to the adapter and hides the progress bar. The master
 * switch is on only when every listed app is locked.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.talnero.content.item.AppItem;
import com.talnero.tools.core.lang.ContentType;
import com.talnero.tools.core.utils.PackageUtils;

import cleaner.phoneclean.booster.antivirus.notilock.NotificationSettingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fills the blocker's app list with the launchable apps, each marked as the stored lock list says,
 * and sets the master switch from the list.
 */
public class MainPageLoadTask extends TaskScheduler.TaskCallback {
    public final NotificationSettingActivity activity;

    public MainPageLoadTask(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception e) {
        NotificationSettingActivity activity = this.activity;
        // A finishing activity gets no update, since its views are going away.
        if (activity.isFinishing()) {
            return;
        }
        PackageManager pm = activity.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> locked = ConfigManager.loadLockList();
        Set<String> seen = new HashSet<>();
        // Seeding the set with the app's own package keeps the app off its own list. add returning
        // false also drops a package met again through a second launcher activity.
        seen.add(activity.getPackageName());
        // Both lists are cleared first, so a second run replaces the rows instead of adding to
        // them.
        activity.allItems.clear();
        activity.mAppItems.clear();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            if (seen.add(packageName)) {
                activity.allItems.add(new AppEntry(ContentType.APP, packageName, String.valueOf(info.loadLabel(pm)),
                        info.activityInfo.applicationInfo.sourceDir, AppItem.AppCategoryLocation.SYSTEM,
                        PackageUtils.Classifier.AppCategoryType.APP));
            }
        }
        Collections.sort(activity.allItems, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        // An empty list starts false, so the switch is off when there are no apps. With three apps
        // and two of them locked, the loop ends false.
        boolean allLocked = !activity.allItems.isEmpty();
        for (AppEntry entry : activity.allItems) {
            boolean isLocked = locked.contains(entry.getPackageName());
            allLocked &= isLocked;
            activity.mAppItems.add(new NotifyLockAppItem(entry, isLocked));
        }
        activity.mAppsAdapter.setItems(activity.mAppItems);
        activity.mProgressBarView.setVisibility(View.GONE);
        // The listener is detached while the switch is set, so setting it from code does not reach
        // the activity's onCheckedChanged as if the user had toggled it.
        activity.mSwitchButton.setOnCheckedChangeListener(null);
        activity.mSwitchButton.setChecked(allLocked);
        activity.mSwitchButton.setOnCheckedChangeListener(activity);
    }
}
