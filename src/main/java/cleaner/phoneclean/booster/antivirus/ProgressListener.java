/*
 * Receives upload progress: the bytes sent so far and the body's total length.
 */
package cleaner.phoneclean.booster.antivirus;

public interface ProgressListener {
    void onProgress(long written, long total);
}
