/*
 * Rounds dp to pixels: 10dp at density 2.75 gives 27.5 plus 0.5, so 28px.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.res.Resources;

public class DensityUtils {

    public static int dpToPx(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
