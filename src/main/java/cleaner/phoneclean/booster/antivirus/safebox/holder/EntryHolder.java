/*
 * Binds one HomeEntry to a safe-box list row and passes taps on the whole row to an
 * EntryClickListener.
 */
package cleaner.phoneclean.booster.antivirus.safebox.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.EntryClickListener;
import cleaner.phoneclean.booster.antivirus.HomeEntry;
import cleaner.phoneclean.booster.antivirus.R;

import com.talnero.base.holder.BaseRecyclerViewHolder;

/**
 * A safe-box home entry: its icon, name and file count; a tap opens it.
 */
public class EntryHolder extends BaseRecyclerViewHolder<HomeEntry> implements View.OnClickListener {
    public final ImageView mIconView;
    public final TextView mNameView;
    public final TextView mCountView;
    public EntryClickListener<HomeEntry> mOnEntryClickListener;

    public EntryHolder(ViewGroup parent) {
        super(parent, R.layout.item_safebox_entry);
        this.mIconView = this.itemView.findViewById(R.id.icon);
        this.mNameView = this.itemView.findViewById(R.id.name);
        this.mCountView = this.itemView.findViewById(R.id.count);
        // The row itself is the click target, so the holder listens once for its whole lifetime,
        // whatever entry is bound later.
        this.itemView.setOnClickListener(this);
    }

    public void setOnEntryClickListener(EntryClickListener<HomeEntry> listener) {
        this.mOnEntryClickListener = listener;
    }

    public void bindData(HomeEntry entry) {
        onBindViewHolder(entry);
        this.mIconView.setImageResource(entry.mIconRes);
        this.mNameView.setText(entry.mNameRes);
        // The count goes through a format string; for example, mCount 3 fills the safebox_count
        // pattern with 3.
        this.mCountView.setText(getContext().getString(R.string.safebox_count, entry.mCount));
    }

    @Override
    public void onClick(View view) {
        // A tap while mItemData is unset, or with no listener set, is ignored.
        if (this.mOnEntryClickListener != null && this.mItemData != null) {
            this.mOnEntryClickListener.onEntryClick(this.mItemData);
        }
    }
}
