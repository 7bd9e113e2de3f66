/*
 * Backs a RecyclerView of file rows that all use one row type. bindFile fills each row and
 * attaches a FileRowListener bound to that row's item. A tap either opens the item through
 * mOpListener or, when mIsEditable is set, toggles its check state in CheckStateHelper and redraws
 * the list. A long press outside edit mode checks the pressed item and asks mOpListener for edit
 * mode, but the adapter never sets mIsEditable itself. mOpListener and mIsEditable are public
 * fields set from outside.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.cleanui.R;
import com.talnero.cleanui.deepclean.FileManagerAdapter;
import com.talnero.tools.core.lang.ContentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A flat list of files: in edit mode a tap checks a row, otherwise it opens the file; a long press
 * asks for the edit mode.
 */
public class BaseFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_CHILD = 1;
    public final Context mContext;
    public final ContentType mContentType;
    /**
     * The adapter owns this list: the constructor and setFiles copy the given list into it, so
     * later changes to the caller's list do not show.
     */
    public final List<FileItem> mFiles = new ArrayList<>();
    public FileOperateListener mOpListener;
    public boolean mIsEditable;
    /**
     * When false, long presses are not consumed and never request edit mode.
     */
    public boolean mLongClickEnabled = true;
    public int mCheckMode;

    public BaseFileAdapter(Context context, ContentType contentType, List<FileItem> files) {
        this.mContext = context;
        this.mContentType = contentType;
        this.mFiles.addAll(files);
    }

    public void setFileCheckMode(int checkMode) {
        this.mCheckMode = checkMode;
    }

    public void setFileLongClickEnabled(boolean enabled) {
        this.mLongClickEnabled = enabled;
    }

    public void setFiles(List<FileItem> files) {
        this.mFiles.clear();
        this.mFiles.addAll(files);
        notifyDataSetChanged();
    }

    /**
     * Every file that can be checked.
     */
    public List<FileItem> getSelectable() {
        // Returns the adapter's own list, not a copy, so changes callers make to it change the
        // rows, and only a notify redraws them.
        return this.mFiles;
    }

    public void removeItems(Collection<? extends AppEntry> removed) {
        // Drops every row that equals one of the given entries, duplicates included, then redraws
        // all rows.
        this.mFiles.removeAll(removed);
        notifyDataSetChanged();
    }

    public FileItem getFileAt(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return this.mFiles.get(position);
    }

    @Override
    public int getItemCount() {
        return this.mFiles.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, since getItemViewType only returns TYPE_CHILD.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_manager_data_item, parent, false);
        return new FileManagerAdapter.FileItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFile((FileManagerAdapter.FileItemViewHolder) holder, getFileAt(position));
    }

    public void bindFile(FileManagerAdapter.FileItemViewHolder holder, FileItem item) {
        holder.fileName.setText(item.getName());
        holder.size.setText(SizeFormatter.format(item.getSize()));
        // A positive duration replaces the message with the formatted duration; zero or less shows
        // getMessage.
        holder.message.setText(item.getDuration() > 0 ? DurationFormatter.format(item) : item.getMessage());
        holder.duration_bg.setVisibility(View.GONE);
        ThumbnailLoader.INSTANCE.load(this.mContext, item, holder.cover);
        // The check icon only appears in edit mode, but its image is set either way, so it is
        // right as soon as edit mode turns on.
        holder.checkButton.setVisibility(this.mIsEditable ? View.VISIBLE : View.GONE);
        holder.checkButton.setImageResource(CheckStateHelper.isChecked(item) ? R.drawable.common_check_on : R.drawable.common_check_normal);
        // A new listener per bind ties taps to the item now in the row, so a recycled holder never
        // acts on the item it showed before.
        FileRowListener listener = new FileRowListener(this, item);
        holder.rootView.setOnClickListener(listener);
        holder.rootView.setOnLongClickListener(listener);
    }

    /**
     * A tap outside the edit mode; ExpandableAdapter hands it to its item listener first.
     */
    public void onOpen(FileItem item) {
        if (this.mOpListener != null) {
            this.mOpListener.onItemOpen(item);
        }
    }

    public static class FileRowListener implements View.OnClickListener, View.OnLongClickListener {
        public final BaseFileAdapter adapter;
        public final FileItem item;

        public FileRowListener(BaseFileAdapter adapter, FileItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            if (!this.adapter.mIsEditable) {
                this.adapter.onOpen(this.item);
                return;
            }
            CheckStateHelper.setChecked(this.item, !CheckStateHelper.isChecked(this.item));
            // Redraws every row, since the check state lives in CheckStateHelper and a row only
            // reflects it when it is bound again.
            this.adapter.notifyDataSetChanged();
            if (this.adapter.mOpListener != null) {
                this.adapter.mOpListener.onItemCheck();
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning false leaves the press unhandled: in edit mode, when long press is off, or
            // when no listener is set.
            if (!this.adapter.mLongClickEnabled || this.adapter.mIsEditable || this.adapter.mOpListener == null) {
                return false;
            }
            // The pressed item is checked before the request, so the listener sees it selected
            // when edit mode starts.
            CheckStateHelper.setChecked(this.item, true);
            this.adapter.mOpListener.onEditRequest(this.item);
            return true;
        }
    }
}
