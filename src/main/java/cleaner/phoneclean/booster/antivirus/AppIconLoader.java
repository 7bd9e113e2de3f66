package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;

/**
 * Shows an installed app's icon, or the default when the app is gone.
 */
public class AppIconLoader {

    public static void loadIcon(Context context, AppEntry entry, ImageView view, int defaultRes) {
        try {
            view.setImageDrawable(context.getPackageManager().getApplicationIcon(entry.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            view.setImageResource(defaultRes);
        }
    }
}
