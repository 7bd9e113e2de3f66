/*
 * Click handler for a file manager row. It flips the entry's check state, keeps the adapter's
 * selected list in step, redraws the row's check icon in place, and then tells the adapter's
 * listener which position was clicked.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.cleanui.R;
import com.talnero.cleanui.deepclean.FileManagerAdapter;

/**
 * A file manager row: toggles its check mark and its place in the selection.
 */
public class RootClickListener implements View.OnClickListener {
    public final FileManagerAdapter adapter;
    public final AppEntry data;
    public final FileManagerAdapter.FileItemViewHolder holder;
    public final int position;

    public RootClickListener(FileManagerAdapter adapter, AppEntry data, FileManagerAdapter.FileItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The new state is the opposite of what CheckStateHelper reports now, so each tap
        // alternates the state.
        boolean checked = !CheckStateHelper.isChecked(this.data);
        CheckStateHelper.setChecked(this.data, checked);
        if (checked) {
            // Adding and removing follow the flag, so the selection tracks the entries that are
            // checked.
            this.adapter.getSelectedData().add(this.data);
        } else {
            this.adapter.getSelectedData().remove(this.data);
        }
        // Only this holder's icon changes; the list is not rebound.
        this.holder.checkButton.setImageResource(checked ? R.drawable.common_check_on : R.drawable.common_check_off);
        if (this.adapter.mListener != null) {
            // The position passed is the one captured when this listener was created.
            this.adapter.mListener.onItemClick(this.position);
        }
    }
}
