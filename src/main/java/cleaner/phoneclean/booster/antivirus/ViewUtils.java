/*
 * Switches a view between VISIBLE and GONE, so hidden views free their layout space.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

public class ViewUtils {

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
