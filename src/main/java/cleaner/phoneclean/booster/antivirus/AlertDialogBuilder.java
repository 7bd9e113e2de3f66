/*
 * Builds the quit dialog with a fluent Builder that is also the listener for both buttons. One
 * object therefore holds the message, the quit callback and the click handling.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The quit dialog of the main screen: the junk size found, clean it now or quit.
 */
public class AlertDialogBuilder {

    public static class Builder implements DialogInterface.OnClickListener {
        public final Activity activity;
        public String message;
        public QuitCallback quitCallback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setQuitCallback(QuitCallback callback) {
            this.quitCallback = callback;
            return this;
        }

        /**
         * Both buttons register this builder as their listener, so onClick below decides which one
         * was pressed.
         */
        public AlertDialog show() {
            return new AlertDialog.Builder(this.activity)
                    .setTitle(R.string.quit_title)
                    .setMessage(this.activity.getString(R.string.quit_junk_msg, this.message))
                    .setPositiveButton(R.string.quit_clean, this)
                    .setNegativeButton(R.string.quit_exit, this)
                    .show();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // With no callback set, either button only closes the dialog. The callback is read at
            // click time, so it may also be set after show.
            if (this.quitCallback == null) {
                return;
            }
            if (which == DialogInterface.BUTTON_POSITIVE) {
                this.quitCallback.onClean();
            } else {
                // Any button other than the positive one, which here can only be the negative one,
                // counts as quit.
                this.quitCallback.onQuit();
            }
        }
    }
}
