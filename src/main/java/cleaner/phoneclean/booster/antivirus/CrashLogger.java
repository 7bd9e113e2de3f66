/*
 * Buffers exit records in memory through record and appends them to files/crash.log through flush;
 * both lock on the class, so no record is added while a flush runs.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the records of crashes and exits and writes them to files/crash.log on flush.
 */
public class CrashLogger {
    public static final List<String> pending = new ArrayList<>();

    public static synchronized void record(Context context) {
        pending.add(System.currentTimeMillis() + " exit " + context.getPackageName());
    }

    public static synchronized void flush() {
        if (pending.isEmpty()) {
            return;
        }
        // The file is opened in append mode, and the list is cleared only after all lines are
        // written, so a failed write keeps them for the next flush.
        try (FileWriter writer = new FileWriter(getLogFile(), true)) {
            for (String line : pending) {
                writer.write(line + "\n");
            }
            pending.clear();
        } catch (Exception e) {
            Logger.error("CrashLogger", "flush failed", e);
        }
    }

    public static File getLogFile() {
        return new File(ObjectStore.getContext().getFilesDir(), "crash.log");
    }
}
