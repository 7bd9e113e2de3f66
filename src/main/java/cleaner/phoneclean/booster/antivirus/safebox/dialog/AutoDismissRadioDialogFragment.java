/*
 * Builds a single-choice list dialog that closes as soon as a row is tapped and hands the checked
 * item straight to the OK listener, so its OK button is hidden. builder() creates a builder whose
 * constructor makes one controller, and createController returns that same instance. The
 * controller adds the close-on-tap behaviour: it dismisses the dialog after the base click
 * handling, and it makes taps on the root view and on its first child dismiss the dialog too.
 */
package cleaner.phoneclean.booster.antivirus.safebox.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import cleaner.phoneclean.booster.antivirus.ChildDismissClickListener;
import cleaner.phoneclean.booster.antivirus.RadioDialogControllerBase;
import cleaner.phoneclean.booster.antivirus.ViewDismissClickListener;

import com.talnero.widget.dialog.base.BaseDialogFragment;
import com.talnero.widget.dialog.base.SIDialogFragment;
import com.talnero.widget.dialog.list.RadioDialogFragment;
import com.talnero.widget.dialog.list.base.ListDialogController;

/**
 * Radio dialog fragment that dismisses itself as soon as an item is picked.
 */
@SuppressLint("ModuleApiLint")
public class AutoDismissRadioDialogFragment extends RadioDialogFragment {

    public static AutoDismissRadioDialogBuilder builder() {
        return new AutoDismissRadioDialogBuilder(AutoDismissRadioDialogFragment.class);
    }

    public static class AutoDismissDialogController extends DialogController {

        /**
         * Static accessor for the controller's mDialogFragment, so code outside this class can
         * reach the fragment the controller drives.
         */
        public static BaseDialogFragment getDialog(AutoDismissDialogController controller) {
            return controller.mDialogFragment;
        }

        @Override
        public void onItemClick(ListDialogController.BaseListDialogViewHolder holder) {
            // The base handling runs before mCheckedItem is read, so the listener gets the value
            // left after the click is processed.
            super.onItemClick(holder);
            getDialog(this).dismiss();
            if (mOkListener != null) {
                mOkListener.onOk(mCheckedItem);
            }
        }

        @Override
        public void onViewCreated(View view) {
            super.onViewCreated(view);
            view.setOnClickListener(new ViewDismissClickListener(this));
            // The cast assumes the root view is a ViewGroup with at least one child, or
            // getChildAt(0) fails.
            ViewGroup content = (ViewGroup) view;
            content.getChildAt(0).setOnClickListener(new ChildDismissClickListener(this));
            view.findViewById(cleaner.phoneclean.booster.antivirus.R.id.ok).setVisibility(View.GONE);
        }
    }

    public static class AutoDismissRadioDialogBuilder extends RadioDialogFragment.Builder {
        public AutoDismissDialogController controller;

        public AutoDismissRadioDialogBuilder(Class<? extends SIDialogFragment> clz) {
            super(clz);
            controller = new AutoDismissDialogController();
        }

        /**
         * Returns the controller made in the constructor rather than a new one, so settings put on
         * the public controller field before building are the ones used.
         */
        @Override
        public RadioDialogControllerBase createController() {
            return controller;
        }
    }

}
