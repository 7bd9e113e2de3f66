package cleaner.phoneclean.booster.antivirus;

import java.io.File;

public class FileSizeUtils {

    /**
     * The file's length, or the sum of a folder's files.
     */
    public static long getFileSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }
}
