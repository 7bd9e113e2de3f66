package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * The analyzing page: reports its showing with the portal it was opened from.
 */
public class AnalyzingController {
    public final Context context;

    public AnalyzingController(Context context) {
        this.context = context;
    }

    public void onPageShown(String portal) {
        MainThreadHandler.getHandler().post(new PortalPageReporter(this, portal));
    }

    public static Context getContext(AnalyzingController controller) {
        return controller.context;
    }
}
