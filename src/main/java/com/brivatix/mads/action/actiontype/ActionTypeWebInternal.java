/*
 * Handles action type 3 by opening the target in a WebView, with a separate offline path. Callers
 * match the type through shouldTryHandlingAction, then call performAction or
 * performActionWhenOffline.
 */
package com.brivatix.mads.action.actiontype;

import android.content.Context;

import cleaner.phoneclean.booster.antivirus.ActionContext;
import cleaner.phoneclean.booster.antivirus.ActionListener;
import cleaner.phoneclean.booster.antivirus.ActionResult;
import cleaner.phoneclean.booster.antivirus.ActionType;
import cleaner.phoneclean.booster.antivirus.CardActionLauncher;
import cleaner.phoneclean.booster.antivirus.DebugLog;
import cleaner.phoneclean.booster.antivirus.OfflineNetGuideLauncher;
import cleaner.phoneclean.booster.antivirus.UrlUtils;
import cleaner.phoneclean.booster.antivirus.WebViewLauncher;

/**
 * Opens the action's target in the internal WebView.
 */
public class ActionTypeWebInternal implements ActionType {

    @Override
    public int getActionType() {
        return 3;
    }

    @Override
    public boolean shouldTryHandlingAction(ActionContext actionContext, int actionType) {
        return getActionType() == actionType;
    }

    /**
     * 使用内部浏览器打开
     */
    @Override
    public ActionResult performAction(Context context, ActionContext actionContext, String queryId, ActionListener actionListener) {

        // Online, the WebView is always opened and the result is always success. When card data
        // exists, the card action is also launched with the "cardnonbutton" label.
        WebViewLauncher.openWebView(queryId, actionContext, WebViewLauncher.shouldUseChrome(actionContext));

        if (actionContext.getCardData() != null) {
            CardActionLauncher.launchCardAction(context, actionContext, true, "cardnonbutton");
        }

        return new ActionResult.Builder(true).build();
    }

    @Override
    public ActionResult performActionWhenOffline(Context context, ActionContext actionContext, String queryId, ActionListener actionListener) {

        boolean success = false;

        // With card data, only the card action runs, and its return value becomes the result,
        // which is not marked handled.
        if (actionContext.getCardData() != null) {
            success = CardActionLauncher.launchCardAction(context, actionContext, true, "cardnonbutton");
        } else {

            // Without card data, a valid URL opens the offline net guide and an invalid one falls
            // back to the WebView. Either way the result is marked handled.
            if (UrlUtils.isUrlValid(actionContext.getUrl())) {

                // launch offline net guide.
                success = OfflineNetGuideLauncher.startOfflineNetGuide(
                        context, actionContext
                );

            } else {

                success = WebViewLauncher.openWebView(queryId, actionContext, WebViewLauncher.shouldUseChrome(actionContext));
                DebugLog.log("ActionTypeWebInternal", "Offline jump internal webView: no chrome open...");
            }

            ActionResult.Builder builder = new ActionResult.Builder(success);
            builder.setHandled(true);
            return builder.build();
        }

        return new ActionResult.Builder(success).build();
    }

    @Override
    public void resolveUrl(String queryId, String url, Callback callback) {
        // The URL is passed back unchanged and synchronously, with true as the resolved flag.
        callback.onResolved(true, url);
    }
}
