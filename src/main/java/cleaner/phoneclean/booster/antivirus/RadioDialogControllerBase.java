/*
 * Single-choice list dialog: a click marks one row as checked, binding shows the mark only on that
 * row, and OK passes the checked index to an optional listener.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.widget.dialog.list.base.ListDialogController;

/**
 * A list dialog with one checked row; OK hands the checked row's index to mOkListener.
 */
public class RadioDialogControllerBase extends ListDialogController {
    /**
     * -1 means no row has been chosen yet, and OK then passes -1.
     */
    public int mCheckedItem = -1;
    public OnOkListener mOkListener;

    @Override
    public void onBindViewHolder(BaseListDialogViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.mTextView.setChecked(holder.getAdapterPosition() == this.mCheckedItem);
    }

    @Override
    public void onItemClick(BaseListDialogViewHolder holder) {
        this.mCheckedItem = holder.getAdapterPosition();
        // Refreshes every row so the previously checked one loses its mark. Only the new position
        // matches mCheckedItem when the rows are rebound.
        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOk() {
        super.onOk();
        if (this.mOkListener != null) {
            this.mOkListener.onOk(this.mCheckedItem);
        }
    }

    public interface OnOkListener {
        void onOk(int checkedItem);
    }
}
