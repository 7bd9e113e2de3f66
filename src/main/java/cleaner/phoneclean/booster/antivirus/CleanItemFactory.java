/*
 * Converts each kind of junk the cleaning SDK emits into a CleanDetailedItem, with the group type
 * numbers CleanConfig lists: 0 APK, 1 cache, 2 residual, 3 ad, 6 log. Kinds with a single path
 * wrap it in a one-element list. Cache junk gathers several paths and sums their sizes. APK items
 * also get an install status.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.pm.PackageManager;

import com.cloud.cleanjunksdk.AdJunk;
import com.cloud.cleanjunksdk.ApkJunk;
import com.cloud.cleanjunksdk.CacheJunk;
import com.cloud.cleanjunksdk.CachePath;
import com.cloud.cleanjunksdk.LogJunk;
import com.cloud.cleanjunksdk.ResidualJunk;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.clean.sdk.base.junk.CleanDetailedItem;
import com.talnero.clean.sdk.base.status.ApkStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns one emitted junk of the SDK into the item shown (and deleted) under its group.
 */
public class CleanItemFactory {

    public static CleanDetailedItem createCleanDetailedItem(AdJunk junk) {
        // Ad junk carries no package, so null fills the package slot.
        return new CleanDetailedItem(3, junk.getName(), null, junk.getSize(), Collections.singletonList(junk.getPath()));
    }

    /** An APK that cannot be read is damaged; one whose package is installed is an old version. */
    public static CleanDetailedItem createCleanDetailedItem(ApkJunk junk) {
        // The status starts as new and changes only for a missing package name or a package that
        // is found installed.
        CleanDetailedItem item = new CleanDetailedItem(0, junk.getName(), junk.getPackageName(), junk.getSize(), Collections.singletonList(junk.getPath()));
        item.apkStatus = ApkStatus.APK_STATUS_NEW;
        if (junk.getPackageName() == null) {
            item.apkStatus = ApkStatus.APK_STATUS_DAMAGED;
        } else {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which leaves the status as new; the returned info itself is unused.
                ObjectStore.getContext().getPackageManager().getPackageInfo(junk.getPackageName(), 0);
                item.apkStatus = ApkStatus.APK_STATUS_OLD_VERSION;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: a new APK
            }
        }
        return item;
    }

    public static CleanDetailedItem createCleanDetailedItem(LogJunk junk) {
        return new CleanDetailedItem(6, junk.getName(), null, junk.getSize(), Collections.singletonList(junk.getPath()));
    }

    public static CleanDetailedItem createCleanDetailedItem(CacheJunk junk) {
        List<String> paths = new ArrayList<>();
        long size = 0L;
        // The item's size is the sum of its paths, so paths of 10 and 30 bytes give 40; with no
        // paths the size is 0 and the list is empty.
        for (CachePath path : junk.getPathBeen()) {
            paths.add(path.getPath());
            size += path.getSize();
        }
        return new CleanDetailedItem(1, junk.getAppName(), junk.getPackageName(), size, paths);
    }

    public static CleanDetailedItem createCleanDetailedItem(ResidualJunk junk) {
        return new CleanDetailedItem(2, junk.getType(), junk.getType(), junk.getSize(), Collections.singletonList(junk.getPath()));
    }
}
