/*
 * Shows a non-cancelable dialog built from a DialogBuilder. The builder collects the icon, title,
 * message, button texts and listener in public fields, and its show creates and shows a new
 * CommonDialog. onCreate copies those fields into the common_dialog layout. Each button gets a
 * ButtonListener that closes the dialog and then reports the choice through the builder's
 * listener.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The app's two-button dialog: an icon, a title, a message, the main button and the other one.
 */
public class CommonDialog extends Dialog {
    public final DialogBuilder mBuilder;

    public CommonDialog(DialogBuilder builder) {
        // The dialog's context is the builder's activity, and the builder stays referenced so
        // onCreate and the button listeners can read its current fields.
        super(builder.mActivity);
        this.mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);
        // Back and outside taps do not close the dialog, so only the two buttons end it.
        setCancelable(false);
        ((ImageView) findViewById(R.id.dialog_icon)).setImageResource(this.mBuilder.mIcon);
        ((TextView) findViewById(R.id.dialog_title)).setText(this.mBuilder.mTitle);
        ((TextView) findViewById(R.id.dialog_message)).setText(this.mBuilder.mMessage);
        TextView ok = findViewById(R.id.dialog_ok);
        TextView cancel = findViewById(R.id.dialog_cancel);
        // A null or empty text keeps the button label already set in the layout.
        if (!TextUtils.isEmpty(this.mBuilder.mButtonText)) {
            ok.setText(this.mBuilder.mButtonText);
        }
        if (!TextUtils.isEmpty(this.mBuilder.mNegativeText)) {
            cancel.setText(this.mBuilder.mNegativeText);
        }
        ok.setOnClickListener(new ButtonListener(this, true));
        cancel.setOnClickListener(new ButtonListener(this, false));
    }

    /**
     * What the user chose: onOk for the main button, onCancel for the other.
     */
    public interface DialogListener {
        void onOk();

        void onCancel();
    }

    public static class ButtonListener implements View.OnClickListener {
        public final CommonDialog dialog;
        public final boolean ok;

        public ButtonListener(CommonDialog dialog, boolean ok) {
            this.dialog = dialog;
            this.ok = ok;
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the listener runs, so a listener that opens another
            // dialog does not stack it on this one.
            this.dialog.dismiss();
            DialogListener listener = this.dialog.mBuilder.mListener;
            // Without a listener, either button only closes the dialog.
            if (listener == null) {
                return;
            }
            if (this.ok) {
                listener.onOk();
            } else {
                listener.onCancel();
            }
        }
    }

    /**
     * The setters return nothing, so each one is a separate statement before show.
     */
    public static class DialogBuilder {
        public final Activity mActivity;
        public String mTitle;
        public int mIcon;
        public String mMessage;
        public String mButtonText;
        public String mNegativeText;
        public DialogListener mListener;

        public DialogBuilder(Activity activity) {
            this.mActivity = activity;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public void setIcon(int icon) {
            this.mIcon = icon;
        }

        public void setMessage(String message) {
            this.mMessage = message;
        }

        public void setButtonText(String text) {
            this.mButtonText = text;
        }

        public void setNegativeText(String text) {
            this.mNegativeText = text;
        }

        public void setListener(DialogListener listener) {
            this.mListener = listener;
        }

        /**
         * Shows nothing once the activity is closing.
         */
        public CommonDialog show() {
            // Returns null when the activity is finishing, so callers must check the result before
            // using it.
            if (this.mActivity.isFinishing()) {
                return null;
            }
            CommonDialog dialog = new CommonDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
