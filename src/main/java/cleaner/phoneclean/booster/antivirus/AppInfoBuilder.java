/*
 * Turns a PackageInfo into an APP entry whose path is the APK's source directory. A null name is
 * filled from the app's label, and if that fails too, from the package name.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.talnero.content.item.AppItem;
import com.talnero.tools.core.lang.ContentType;
import com.talnero.tools.core.utils.PackageUtils;

/**
 * Builds an AppEntry from a package's info; the label falls back to the package name.
 */
public class AppInfoBuilder {

    public static AppEntry buildAppInfo(Context context, PackageInfo info, AppItem.AppCategoryLocation location,
                                        PackageUtils.Classifier.AppCategoryType type, String name) {
        ApplicationInfo appInfo = info.applicationInfo;
        // A name that is passed in wins; the label is loaded only when none is given and
        // application info exists.
        if (name == null && appInfo != null) {
            CharSequence label = appInfo.loadLabel(context.getPackageManager());
            name = label == null ? null : label.toString();
        }
        if (name == null) {
            name = info.packageName;
        }
        // Without application info the path is null, and getId still works from the package name.
        return new AppEntry(ContentType.APP, info.packageName, name, appInfo == null ? null : appInfo.sourceDir, location, type);
    }
}
