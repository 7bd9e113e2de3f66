/*
 * Turns a file path into a content URI through a FileProvider and starts an ACTION_VIEW intent for
 * it. The return value says whether any activity accepted the intent.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.talnero.tools.core.lang.ContentType;

import java.io.File;

/**
 * Opens a media file in the system's player or viewer.
 */
public class OfflinePlayControl {
    /**
     * This must match the authority of a FileProvider declared in the manifest, or getUriForFile
     * throws IllegalArgumentException.
     */
    public static final String AUTHORITY = "cleaner.phoneclean.booster.antivirus.safebox.provider";
    public final Context mContext;

    public OfflinePlayControl(Context context) {
        this.mContext = context;
    }

    public boolean play(FileItem item) {
        Uri uri = FileProvider.getUriForFile(this.mContext, AUTHORITY, new File(item.getPath()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, AppEntry.getContentTypeByFormat(item) == ContentType.VIDEO ? "video/*" : "image/*");
        // Without this grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            this.mContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.log("OfflinePlayControl", "no player for " + item.getPath());
            return false;
        }
    }
}
