package cleaner.phoneclean.booster.antivirus;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A small modal spinner shown while a screen reloads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }

    public static class Builder {
        public final Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Builds the dialog and shows it.
         */
        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(this.mContext);
            dialog.show();
            return dialog;
        }
    }
}
