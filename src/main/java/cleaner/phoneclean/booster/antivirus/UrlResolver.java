package cleaner.phoneclean.booster.antivirus;

import android.net.Uri;

import java.io.File;

/**
 * Turns a local file path into a file uri; other urls stay as they are.
 */
public class UrlResolver {

    public static String resolve(String url) {
        if (url != null && url.startsWith("/")) {
            return Uri.fromFile(new File(url)).toString();
        }
        return url;
    }
}
