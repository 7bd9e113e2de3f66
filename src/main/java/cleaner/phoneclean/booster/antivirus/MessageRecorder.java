/*
 * Receives a message to record as a string.
 */
package cleaner.phoneclean.booster.antivirus;

public interface MessageRecorder {
    void record(String message);
}
