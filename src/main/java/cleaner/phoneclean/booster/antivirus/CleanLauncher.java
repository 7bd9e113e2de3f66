/*
 * Opens feature screens through route requests. Each launch method is a preset of open with its
 * own path, one param key and one value. open builds the request and navigates from the builder's
 * context.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

/**
 * Opens the clean and boost screens through the route table.
 */
public class CleanLauncher {

    public static class Builder {
        public final Context mContext;
        /**
         * Only show reads this; it stays null until setMessage is called.
         */
        public String mMessage;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Returns the builder, so it can be chained into show.
         */
        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        /**
         * Opens the junk clean, handing on the loading message.
         */
        public void show() {
            open(RouterManager.PATH_CLEAN, "message", this.mMessage);
        }

        public void launchBooster() {
            open(RouterManager.PATH_SPEED, "portal", "local_boost");
        }

        public void launchBatterySaver() {
            open(RouterManager.PATH_POWER_BOOST, "portal", "local_boost");
        }

        public void startGameBoost() {
            open(RouterManager.PATH_GAME_BOOST, "portal", "tool");
        }

        public void startDeepClean() {
            open(RouterManager.PATH_DEEP_CLEAN, "portal", "tool");
        }

        public void startAppClean() {
            open(RouterManager.PATH_APP_CLEAN, "portal", "tool");
        }

        /**
         * Opens the same path as startAppClean, but with portal deep_clean instead of tool.
         */
        public void openAppCleanup() {
            open(RouterManager.PATH_APP_CLEAN, "portal", "deep_clean");
        }

        public void openImageCleanup() {
            open(RouterManager.PATH_IMAGE_CLEAN, "portal", "deep_clean");
        }

        /**
         * WhatsApp and Telegram share one special-clean path and differ only in the type param.
         */
        public void startWhatsappClean() {
            open(RouterManager.PATH_SPECIAL_CLEAN, "type", "WhatsApp");
        }

        public void startTelegramClean() {
            open(RouterManager.PATH_SPECIAL_CLEAN, "type", "Telegram");
        }

        /**
         * Returns navigate's boolean, which the preset launch methods discard; only direct callers
         * of open see it.
         */
        public boolean open(String path, String key, String value) {
            return RouterManager.getInstance().createRequest(path).addParam(key, value).navigate(this.mContext);
        }
    }
}
