/*
 * Flattens a list of analysis groups into rows for a RecyclerView: rebuildRows writes each group
 * followed by its entries into mRows and refills the inherited mFiles with those entries, so the
 * base class sees every file. Group rows get a header TextView, while other rows go through the
 * base class's holders and bindFile. setGroups and removeItems both end in rebuildRows, which also
 * notifies the whole list.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.cleanui.deepclean.FileManagerAdapter;
import com.talnero.tools.core.lang.ContentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Groups of files: a header row with the group's name, count and size, then its files.
 */
public class ExpandableAdapter extends BaseFileAdapter {
    public static final int TYPE_GROUP = 0;

    public interface ItemListener {
        void onChildClick(FileItem item);
    }

    public final List<AnalyzeResult> mGroups = new ArrayList<>();
    /**
     * Example: groups A with two entries and B with one give the rows A, a1, a2, B, b1, an item
     * count of five, and mFiles holding a1, a2, b1.
     */
    public final List<Object> mRows = new ArrayList<>();
    public ItemListener mItemListener;

    public ExpandableAdapter(Context context, ContentType contentType, List<AnalyzeResult> groups) {
        super(context, contentType, new ArrayList<FileItem>());
        setGroups(groups);
    }

    public void setItemListener(ItemListener listener) {
        this.mItemListener = listener;
    }

    public void setLongClickEnabled(boolean enabled) {
        setFileLongClickEnabled(enabled);
    }

    public void setCheckMode(int checkMode) {
        setFileCheckMode(checkMode);
    }

    public void setGroups(List<AnalyzeResult> groups) {
        this.mGroups.clear();
        // Copies the group list, but the groups themselves stay shared, so removeItems changes the
        // entries of the caller's groups.
        this.mGroups.addAll(groups);
        rebuildRows();
    }

    private void rebuildRows() {
        this.mRows.clear();
        this.mFiles.clear();
        for (AnalyzeResult group : this.mGroups) {
            this.mRows.add(group);
            for (AppEntry entry : group.mEntries) {
                this.mRows.add(entry);
                // Every entry must be a FileItem, or this cast throws.
                this.mFiles.add((FileItem) entry);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void removeItems(Collection<? extends AppEntry> removed) {
        Iterator<AnalyzeResult> it = this.mGroups.iterator();
        while (it.hasNext()) {
            AnalyzeResult group = it.next();
            group.mEntries.removeAll(removed);
            // A group left with no entries is dropped, so no header shows for an empty group.
            if (group.mEntries.isEmpty()) {
                it.remove();
            }
        }
        rebuildRows();
    }

    @Override
    public int getItemCount() {
        return this.mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a group header is a file row.
        return this.mRows.get(position) instanceof AnalyzeResult ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_GROUP) {
            return super.onCreateViewHolder(parent, viewType);
        }
        TextView header = new TextView(parent.getContext());
        // Padding of 12dp; at density 2 that is 24px on three sides and 12px at the bottom.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding / 2);
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = this.mRows.get(position);
        if (row instanceof AnalyzeResult) {
            AnalyzeResult group = (AnalyzeResult) row;
            ((TextView) holder.itemView).setText(group.getName() + " (" + group.mEntries.size() + ") · "
                    + SizeFormatter.format(group.getSize()));
        } else {
            bindFile((FileManagerAdapter.FileItemViewHolder) holder, (FileItem) row);
        }
    }

    @Override
    public void onOpen(FileItem item) {
        // Without an item listener, the base class's open handles the tap.
        if (this.mItemListener != null) {
            this.mItemListener.onChildClick(item);
        } else {
            super.onOpen(item);
        }
    }
}
