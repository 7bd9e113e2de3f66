/*
 * A scheduler callback that starts the fragment's icon rotation through setIconRotate, skipped
 * once the fragment is detached and getActivity returns null.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.disclean.complete.CompleteFragment;

public class IconRotateTask extends TaskScheduler.TaskCallback {
    public final CompleteFragment fragment;

    public IconRotateTask(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(Exception e) {
        if (this.fragment.getActivity() != null) {
            this.fragment.setIconRotate();
        }
    }
}
