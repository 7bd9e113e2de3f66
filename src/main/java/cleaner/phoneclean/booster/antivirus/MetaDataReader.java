package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads an ad network's key from the manifest's meta-data "com.brivatix.key.<name>".
 */
public class MetaDataReader {

    /**
     * Null when the entry is missing. A number in the manifest is read as its text.
     */
    public static String read(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get("com.brivatix.key." + name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
