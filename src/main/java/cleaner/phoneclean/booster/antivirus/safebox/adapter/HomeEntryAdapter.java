/*
 * Binds HomeEntry items to EntryHolder rows in a list adapter built on BaseRecyclerViewAdapter.
 * Each holder is created from the parent view, and each bind hands it the adapter's current click
 * listener before its data.
 */
package cleaner.phoneclean.booster.antivirus.safebox.adapter;

import android.view.ViewGroup;

import cleaner.phoneclean.booster.antivirus.EntryClickListener;
import cleaner.phoneclean.booster.antivirus.HomeEntry;
import cleaner.phoneclean.booster.antivirus.safebox.holder.EntryHolder;

import com.talnero.base.adapter.BaseRecyclerViewAdapter;

public class HomeEntryAdapter extends BaseRecyclerViewAdapter<HomeEntry, EntryHolder> {

    public EntryClickListener<HomeEntry> mOnEntryClickListener;

    public void setOnEntryClickListener(EntryClickListener<HomeEntry> listener){
        mOnEntryClickListener = listener;
    }

    @Override
    public void onBindViewHolder(EntryHolder holder, int position) {
        HomeEntry item = getItem(position);
        // The listener is handed over on every bind, not at creation, because holders are
        // recycled; a listener set later reaches rows as they are rebound.
        holder.setOnEntryClickListener(mOnEntryClickListener);
        holder.bindData(item);
    }

    @Override
    public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntryHolder(parent);
    }
}
