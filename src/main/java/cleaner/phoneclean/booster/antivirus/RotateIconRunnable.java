/*
 * Delayed task that starts the result icon's rotation on the security complete fragment.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.security.complete.SecurityCompleteFragment;

/**
 * Turns the result icon once the tip has faded in.
 */
public class RotateIconRunnable implements Runnable {
    public final SecurityCompleteFragment fragment;

    public RotateIconRunnable(SecurityCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The view may be null if the task runs late, and then nothing starts.
        if (this.fragment.resultAnimView != null) {
            this.fragment.resultAnimView.startRotate();
        }
    }
}
