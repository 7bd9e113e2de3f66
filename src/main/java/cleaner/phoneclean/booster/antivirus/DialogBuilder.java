/*
 * Fluent holder of a confirm dialog's texts, style and OK and cancel listeners; each setter stores
 * its value and returns the builder for chaining, and the factories create it as a
 * ConfirmDialogFragment.Builder.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

/**
 * The texts, style and listeners of a dialog; its subclass shows it.
 */
public class DialogBuilder {
    /**
     * Defaults to a fresh DialogStyle with the accent colour, so a dialog built without setStyle
     * still has a style.
     */
    public DialogStyle style = new DialogStyle();
    /**
     * The texts and listeners stay null until they are set.
     */
    public String title;
    public String message;
    public String okText;
    public String cancelText;
    public ConfirmDialogFragment.OnOkListener okListener;
    public ConfirmDialogFragment.OnCancelListener cancelListener;

    /**
     * Stores the style object itself, so later setColorRes calls on that object still apply.
     */
    public DialogBuilder setStyle(DialogStyle style) {
        this.style = style;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setOkButton(String okText) {
        this.okText = okText;
        return this;
    }

    public DialogBuilder setCancelButton(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogBuilder setOnOkListener(ConfirmDialogFragment.OnOkListener listener) {
        this.okListener = listener;
        return this;
    }

    public DialogBuilder setOnCancelListener(ConfirmDialogFragment.OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }
}
