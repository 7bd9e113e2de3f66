package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.security.complete.SecurityCompleteFragment;

/**
 * A second entry's done mark has shown: the feed comes in.
 */
public class ShowAnimRunnable implements Runnable {
    public final SecurityCompleteFragment fragment;

    public ShowAnimRunnable(SecurityCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.mListener != null) {
            this.fragment.mListener.onCompleteCleanAnimation(false);
        }
    }
}
