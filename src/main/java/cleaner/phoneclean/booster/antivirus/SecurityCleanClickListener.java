/*
 * A click first reports the result-clean event path and then asks the fragment to uninstall the
 * apps it has selected.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

/**
 * The clean button: uninstalls the selected apps.
 */
public class SecurityCleanClickListener implements View.OnClickListener {
    public final SecurityFragment fragment;

    public SecurityCleanClickListener(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RouteNavigator.trackClick("/VirusScan/Result/Clean");
        this.fragment.unInstallApp();
    }
}
