/*
 * Callback interface for the end of a piece of work, kept in TaskManager's listener list.
 */
package cleaner.phoneclean.booster.antivirus;

public interface TaskListener {
    void onFinished();
}
