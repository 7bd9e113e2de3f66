/*
 * execute looks the icon up through the package manager and stores it in the icon field. callback
 * then reads that field and sets it on the holder. The holder may have been rebound to another row
 * in between, so callback first checks what the row now holds.
 */
package cleaner.phoneclean.booster.antivirus;

import android.graphics.drawable.Drawable;

import cleaner.phoneclean.booster.antivirus.notilock.locklist.LockedNotifyAdapter;

/**
 * Reads a blocked notification's app icon off the main thread; the row shows it if it still holds
 * that notification.
 */
public class IconLoadTask extends TaskScheduler.Task {
    public final LockedNotifyAdapter adapter;
    public final LockedNotifyItem item;
    public final LockedNotifyAdapter.AppItemViewHolder holder;
    /**
     * Written by execute and read by callback; it stays null if getApplicationIcon throws, for
     * example when the package is no longer installed.
     */
    public Drawable icon;

    public IconLoadTask(LockedNotifyAdapter adapter, LockedNotifyItem item, LockedNotifyAdapter.AppItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void execute() throws Exception {
        this.icon = this.adapter.mContext.getPackageManager().getApplicationIcon(this.item.packageName);
    }

    @Override
    public void callback(Exception e) {
        int position = this.holder.getAdapterPosition();
        // A recycled holder reports another position, or -1 when it is unbound, so the bounds
        // check and the identity comparison keep the icon from landing on a row that now shows a
        // different notification.
        if (position < 0 || position >= this.adapter.getItemCount() || this.adapter.getDataList().get(position) != this.item) {
            return;
        }
        if (this.icon != null) {
            this.holder.icon.setImageDrawable(this.icon);
        } else {
            // The default drawable stands in when the lookup gave no icon.
            this.holder.icon.setImageResource(R.drawable.icon_default2);
        }
    }
}
