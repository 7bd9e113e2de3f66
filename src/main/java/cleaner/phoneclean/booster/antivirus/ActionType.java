package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * One kind of ad click action (by type code), performed online or offline.
 */
public interface ActionType {
    int getActionType();

    boolean shouldTryHandlingAction(ActionContext actionContext, int actionType);

    ActionResult performAction(Context context, ActionContext actionContext, String queryId, ActionListener actionListener);

    ActionResult performActionWhenOffline(Context context, ActionContext actionContext, String queryId, ActionListener actionListener);

    void resolveUrl(String queryId, String url, Callback callback);

    interface Callback {
        void onResolved(boolean success, String url);
    }
}
