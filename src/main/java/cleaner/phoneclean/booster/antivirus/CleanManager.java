/*
 * Holds one shared junk-scan status that any thread can read or set.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.clean.sdk.base.status.CleanStatus;

/**
 * Holds the state of the junk scan.
 */
public class CleanManager {
    public static final CleanManager instance = new CleanManager();
    /**
     * volatile, so a status set on one thread is seen by readers on other threads; it starts as
     * INIT.
     */
    public volatile CleanStatus status = CleanStatus.INIT;

    public static CleanManager getInstance() {
        return instance;
    }

    public CleanStatus getStatus() {
        return this.status;
    }

    public void setStatus(CleanStatus status) {
        this.status = status;
    }
}
