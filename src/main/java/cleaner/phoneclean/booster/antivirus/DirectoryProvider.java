/*
 * Both folders pass through dir, which creates them and wraps them in an SFile.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.talnero.base.core.utils.io.sfile.SFile;
import com.talnero.base.core.utils.lang.ObjectStore;

import java.io.File;

/**
 * The app's download and temporary folders, made on first use.
 */
public class DirectoryProvider {

    public static SFile getDownloadDir() {
        Context context = ObjectStore.getContext();
        File dir = context.getExternalFilesDir("download");
        // External files storage can be unavailable, in which case the folder falls back to
        // download under the internal files folder.
        return dir(dir != null ? dir : new File(context.getFilesDir(), "download"));
    }

    public static SFile getTempDir() {
        return dir(new File(ObjectStore.getContext().getCacheDir(), "tmp"));
    }

    public static SFile dir(File dir) {
        dir.mkdirs();
        return new SFile(dir);
    }
}
