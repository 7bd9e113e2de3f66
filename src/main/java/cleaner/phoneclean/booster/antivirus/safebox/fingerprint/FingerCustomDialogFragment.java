/*
 * Shows the safe box's fingerprint prompt as a title-less, translucent full-screen dialog. The
 * close button and fingerprint results are handled by listener objects that receive this fragment.
 * Window attributes are changed later by a runnable posted to the dialog's decor view and again to
 * the inflated layout. When the fingerprint switch is on, the icon view is registered as an
 * observer of FingerprintControl while the view is built, and it is removed in onDestroy.
 */
package cleaner.phoneclean.booster.antivirus.safebox.fingerprint;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cleaner.phoneclean.booster.antivirus.FingerCloseClickListener;
import cleaner.phoneclean.booster.antivirus.FingerprintResultCallback;
import cleaner.phoneclean.booster.antivirus.FingerprintSwitch;
import cleaner.phoneclean.booster.antivirus.FingerprintUtils;
import cleaner.phoneclean.booster.antivirus.PasswordListener;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.WindowAttributesRunnable;

import com.talnero.base.dialog.BaseStatusBarDialogFragment;

/**
 * Dialog showing the fingerprint prompt of the safe box.
 */
@SuppressLint("ModuleApiLint")
public class FingerCustomDialogFragment extends BaseStatusBarDialogFragment {
    public View mFingerprintContainer;
    public TextView mTipView;
    public View mCloseView;
    public FingerprintView mFingerprintView;

    public PasswordListener mPasswordListener;

    @Override
    public int navColor() {
        return R.color.primary_bg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Must run in onCreate, before onCreateDialog builds the dialog, or the no-title
        // translucent style would not apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        updateWindowAnimations(dialog);
        updateWindowAttributes(dialog.getWindow().getDecorView());
        return dialog;
    }

    private void updateWindowAttributes(View dialog) {

        // Posting delays the change until the view's message queue runs it; any exception from
        // posting is ignored and the dialog keeps its default attributes.
        try {
            dialog.post(new WindowAttributesRunnable(this, dialog));
        } catch (Exception e) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.dialog_finger_layout, container, false);
        mFingerprintContainer = layoutView.findViewById(R.id.finger_print_layout);
        mTipView = (TextView) layoutView.findViewById(R.id.message);
        mCloseView = layoutView.findViewById(R.id.action_close);
        mCloseView.setOnClickListener(new FingerCloseClickListener(this));
        mFingerprintView = (FingerprintView) layoutView.findViewById(R.id.finger_print_icon);
        mFingerprintView.setFingerPrintResultListener(new FingerprintResultCallback(this));
        // Posted a second time to the content view, so the runnable runs once for the decor view
        // and once for this layout.
        updateWindowAttributes(layoutView);
        addFingerprintObserver();
        return layoutView;
    }

    public void addFingerprintObserver() {
        boolean isFingerSupport = FingerprintUtils.isFingerprintAvailable(getContext());
        // Visibility depends only on whether fingerprint hardware is available, while registration
        // below depends only on the switch, so the icon can be registered while it is hidden.
        mFingerprintContainer.setVisibility(isFingerSupport ? View.VISIBLE : View.GONE);
        mFingerprintView.setVisibility(isFingerSupport ? View.VISIBLE : View.GONE);
        if(FingerprintSwitch.INSTANCE.isEnabled()) {
            FingerprintControl.getInstance().addObserver(mFingerprintView);
        }
    }

    /**
     * Always hides the views and removes the observer, whether or not it was added, and needs the
     * views set in onCreateView.
     */
    public void deleteFingerprintObserver() {
        mFingerprintView.setVisibility(View.GONE);
        mFingerprintContainer.setVisibility(View.GONE);
        FingerprintControl.getInstance().deleteObserver(mFingerprintView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal happens after the base teardown, so FingerprintControl stops sending updates to
        // the icon when the fragment ends.
        deleteFingerprintObserver();
    }


    /**
     * Only stored here, for other classes that read mPasswordListener.
     */
    public void setPasswordListener(PasswordListener mPasswordListener) {
        this.mPasswordListener = mPasswordListener;
    }
}
