package cleaner.phoneclean.booster.antivirus;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHashUtils {

    /**
     * MD5 in hex of the whole file when it is at most fullLimit bytes; of a larger file, MD5 of
     * sampleSize bytes at every step bytes from the start, of its last sampleSize bytes and of its
     * length.
     */
    public static String sampledMd5(File file, long fullLimit, long step, long sampleSize)
            throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long length = in.length();
            byte[] buffer = new byte[(int) sampleSize];
            if (length <= fullLimit) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    digest.update(buffer, 0, n);
                }
            } else {
                for (long pos = 0; pos + sampleSize <= length; pos += step) {
                    in.seek(pos);
                    in.readFully(buffer);
                    digest.update(buffer);
                }
                in.seek(length - sampleSize);
                in.readFully(buffer);
                digest.update(buffer);
                digest.update(String.valueOf(length).getBytes());
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
