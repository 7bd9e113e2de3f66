/*
 * Deletes each entry directly inside the app's temporary directory through SFile, and does nothing
 * when that directory cannot be listed.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.base.core.utils.io.sfile.SFile;

import java.io.File;

/**
 * Empties the app's temporary folder.
 */
public class CleanupHelper {
    public static void cleanup() {
        File[] files = DirectoryProvider.getTempDir().file.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            new SFile(file).delete();
        }
    }
}
