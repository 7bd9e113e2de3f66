package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * Callback that receives the Context and the ad data (ActionContext) for one action.
 */
public interface ActionCallback {
    void onAction(Context context, ActionContext actionContext);
}
