/*
 * Deletion is best effort: nothing is thrown or returned for files that remain.
 */
package cleaner.phoneclean.booster.antivirus;

import java.io.File;
import java.util.List;

/**
 * Deletes the given cache files.
 */
public class CacheCleaner {

    public static void clean(List<File> files) {
        for (File file : files) {
            // Null entries and files already gone are skipped, and a failed delete is only logged,
            // so the loop goes on.
            if (file != null && file.exists() && !file.delete()) {
                Logger.d("CacheCleaner", "not deleted " + file);
            }
        }
    }
}
