package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.clean.disclean.complete.CompleteFragment;

/**
 * After the clean animation: asks for usage access where it is missing, and tells the host.
 */
public class CompleteResultTask extends TaskScheduler.TaskCallback {
    public final CompleteFragment fragment;

    public CompleteResultTask(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(Exception e) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        if (!FeatureConfigManager.featureConfigHolder.getFeatureConfig().isPermissionEnabled()) {
            this.fragment.showPermissionView();
        }
        if (this.fragment.mListener != null) {
            this.fragment.mListener.onCompleteCleanAnimation(true);
        }
    }
}
