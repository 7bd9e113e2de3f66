/*
 * One instance serves both the row and its switch button, and onClick tells them apart by the view
 * that was clicked.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.view.View;

import cleaner.phoneclean.booster.antivirus.notilock.locklist.LockedNotifyAdapter;

/**
 * A blocked notification's row: its check mark selects it, the rest of the row opens its app.
 */
public class ItemRowClickListener implements View.OnClickListener {
    public final LockedNotifyAdapter adapter;
    public final LockedNotifyItem item;
    public final LockedNotifyAdapter.AppItemViewHolder holder;
    /**
     * The position from bind time is what the adapter's listener receives.
     */
    public final int position;

    public ItemRowClickListener(LockedNotifyAdapter adapter, LockedNotifyItem item, LockedNotifyAdapter.AppItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (view == this.holder.switchButton) {
            // The flag, the icon and the adapter's selected list change together so they stay in
            // step; the listener, such as ItemClickListener, then recounts the selection.
            this.item.selected = !this.item.selected;
            this.holder.switchButton.setImageResource(this.item.selected ? R.drawable.notify_item_checked : R.drawable.notify_item_unchecked);
            if (this.item.selected) {
                this.adapter.getSelectedData().add(this.item);
            } else {
                this.adapter.getSelectedData().remove(this.item);
            }
            if (this.adapter.mListener != null) {
                this.adapter.mListener.onItemClick(this.position);
            }
            return;
        }
        // getLaunchIntentForPackage gives null for a package with no launcher activity or one that
        // is no longer installed, and then the click does nothing.
        Intent intent = this.adapter.mContext.getPackageManager().getLaunchIntentForPackage(this.item.packageName);
        if (intent != null) {
            // The adapter's context need not be an activity, so the app is started in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.mContext.startActivity(intent);
        }
    }
}
