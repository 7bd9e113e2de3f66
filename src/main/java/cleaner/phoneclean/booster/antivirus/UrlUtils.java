/*
 * Checks a string against Android's web URL pattern; null or empty counts as invalid.
 */
package cleaner.phoneclean.booster.antivirus;

import android.text.TextUtils;
import android.util.Patterns;

public class UrlUtils {

    public static boolean isUrlValid(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }
}
