/*
 * The "not now" choice of the completion screen's prompt: it hides the parent of the tapped view
 * and opens no settings.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.cleanui.clean.disclean.complete.CompleteFragment;

public class PermissionNotNowClickListener implements View.OnClickListener {
    public final CompleteFragment fragment;

    public PermissionNotNowClickListener(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        ((View) v.getParent()).setVisibility(View.GONE);
    }
}
