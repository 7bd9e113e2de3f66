/*
 * Starts an ACTION_VIEW intent for the card data parsed as a URI, and returns whether the start
 * went through.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the page of an ad's card (its deep link) in the app that handles it.
 */
public class CardActionLauncher {

    public static boolean launchCardAction(Context context, ActionContext actionContext, boolean fromAction, String source) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionContext.getCardData()));
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
            // because there is no calling task to join.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            DebugLog.log("CardActionLauncher", "card opened from " + source);
            return true;
        } catch (Exception e) {
            DebugLog.error("CardActionLauncher", "card open failed: " + e.getMessage());
            return false;
        }
    }
}
