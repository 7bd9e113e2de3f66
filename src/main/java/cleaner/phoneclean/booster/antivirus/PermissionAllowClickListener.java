/*
 * On a tap, hides the tapped view and its parent, opens the system usage-access settings from the
 * fragment, and then launches the usage guide on the fragment's activity.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.talnero.cleanui.clean.disclean.guide.AccessibilityGuideActivity;

import com.talnero.cleanui.clean.disclean.complete.CompleteFragment;

/**
 * Opens the usage-access settings with the guide over them.
 */
public class PermissionAllowClickListener implements View.OnClickListener {
    public final CompleteFragment fragment;

    public PermissionAllowClickListener(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Both the button and its parent row are hidden, and they stay hidden after the user
        // returns from settings until something shows them again.
        v.setVisibility(View.GONE);
        ((View) v.getParent()).setVisibility(View.GONE);
        this.fragment.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        AccessibilityGuideActivity.launchUsageGuide(this.fragment.getActivity());
    }
}
