package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.disclean.complete.CompleteFragment;

/**
 * Cleaning with nothing left to recommend: tells the host at once.
 */
public class CompleteDirectTask extends TaskScheduler.TaskCallback {
    public final CompleteFragment fragment;

    public CompleteDirectTask(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(Exception e) {
        if (this.fragment.mListener != null) {
            this.fragment.mListener.onCompleteCleanAnimation(false);
        }
    }
}
