package cleaner.phoneclean.booster.antivirus;

import android.content.pm.ApplicationInfo;

/**
 * Which installed apps the app lists show: by default the user's apps, without this one.
 */
public class AppFilters {
    public static final AppFilters INSTANCE = new AppFilters();

    public static AppFilters getDefault() {
        return INSTANCE;
    }

    public boolean accept(ApplicationInfo info, String selfPackage) {
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(selfPackage);
    }
}
