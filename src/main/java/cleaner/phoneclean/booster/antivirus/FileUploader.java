/*
 * Uploads a whole file, with progress, through HttpRequests' ranged upload.
 */
package cleaner.phoneclean.booster.antivirus;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

public class FileUploader {

    /**
     * Uploads the whole file.
     */
    public static Call upload(String portal, String url, Map<String, String> headers, File file, int connectTimeout, int readTimeout, ProgressListener progressCallback) throws IOException {
        // A range from offset 0 over file.length() bytes covers the whole file. A missing file
        // gives a length of 0.
        return HttpRequests.uploadFileWithProgress(portal, url, headers, file, 0, file.length(), connectTimeout, readTimeout, progressCallback);
    }
}
