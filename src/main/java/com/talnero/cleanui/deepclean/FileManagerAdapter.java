/*
 * RecyclerView adapter for the file manager rows, built from AppEntry items. It keeps the
 * displayed list and a separate list of selected entries. Each entry's checked flag is stored
 * through CheckStateHelper, and the row's check icon is drawn from that flag. Row and cover taps
 * go to RootClickListener and PreviewClickListener, which receive this adapter, and the host
 * registers an OnItemClickListener kept in mListener. The type string decides whether a row shows
 * a message, a duration or neither.
 */
package com.talnero.cleanui.deepclean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.CheckStateHelper;
import cleaner.phoneclean.booster.antivirus.DurationFormatter;
import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.SizeFormatter;
import cleaner.phoneclean.booster.antivirus.PreviewClickListener;
import cleaner.phoneclean.booster.antivirus.RootClickListener;
import cleaner.phoneclean.booster.antivirus.ThumbnailLoader;

import com.lenovo.anyshare.analyze.clean.AnalyzeType;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.ui.helper.FormatEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<AppEntry> mDataList;
    /**
     * Tracked apart from the CheckStateHelper flags. setAllDataSelectedStatus updates both, while
     * setData and initSelectedStatus reset only the flags.
     */
    public List<AppEntry> mSelectedData;
    public String mFileType;
    public Context mContext;
    public OnItemClickListener mListener;

    public FileManagerAdapter(Context context, String type) {
        mDataList = new ArrayList<>();
        mSelectedData = new ArrayList<>();
        mContext = context;
        mFileType = type;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onPreviewClick(AppEntry data);
    }

    public static class FileItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView duration;
        public ImageView duration_bg;
        public TextView fileName;
        public TextView size;
        public TextView message;
        public ImageView checkButton;
        public View rootView;

        public FileItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.file_cover);
            duration = itemView.findViewById(R.id.duration);
            duration_bg = itemView.findViewById(R.id.duration_bg);
            fileName = itemView.findViewById(R.id.file_name);
            size = itemView.findViewById(R.id.size);
            message = itemView.findViewById(R.id.message);
            checkButton = itemView.findViewById(R.id.check_btn);
            rootView = itemView.findViewById(R.id.root);
        }
    }

    /**
     * Copies the caller's entries into the adapter's own list, so later changes to the caller's
     * list do not shift rows. It then unchecks every entry and rebinds all rows.
     */
    public void setData(List<AppEntry> data) {
        mDataList.clear();
        mDataList.addAll(data);
        initSelectedStatus();
        notifyDataSetChanged();
    }

    public List<AppEntry> getDataList() {
        return mDataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.file_manager_data_item,
                parent, false);
        return new FileItemViewHolder(v);
    }

    /**
     * Returns the live list, not a copy, so callers see later selection changes and their edits
     * change the adapter's state.
     */
    public List<AppEntry> getSelectedData() {
        return mSelectedData;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AppEntry data = mDataList.get(position);
        FileItemViewHolder viewHolder = (FileItemViewHolder) holder;
        viewHolder.fileName.setText(data.getName());
        viewHolder.size.setText(SizeFormatter.format(data.getSize()));
        // Holders are recycled, so the duration badge is hidden first and shown again only for
        // video rows.
        viewHolder.duration_bg.setVisibility(View.GONE);

        // Big-file and duplicate rows show the entry's message, and video rows show a formatted
        // duration. Music rows and any other type set neither.
        if (mFileType.equals(AnalyzeType.DUPLICATE_FILES.toString()) || 
            mFileType.equals(AnalyzeType.BIG_FILE.toString())) {
            viewHolder.message.setText(data.getMessage());
        } else if (mFileType.equals(AnalyzeType.VIDEOS.toString())) {
            viewHolder.duration.setText(DurationFormatter.format(data));
            viewHolder.duration_bg.setVisibility(View.VISIBLE);
        } else if (mFileType.equals(AnalyzeType.MUSICS.toString())) {
            // Do nothing
        }
        viewHolder.checkButton.setImageResource(CheckStateHelper.isChecked(data) ? 
                R.drawable.common_check_on : R.drawable.common_check_off);

        ThumbnailLoader.INSTANCE.load(mContext, data, viewHolder.cover);

        // Only entries whose format is in the video or MP3 format lists get a cover preview tap.
        if (Arrays.asList(FormatEnum.VIDEO.FORMATS).contains(data.getFormat()) || 
            Arrays.asList(FormatEnum.MP3.FORMATS).contains(data.getFormat())) {
            viewHolder.cover.setOnClickListener(new PreviewClickListener(this, data));
        } else {
            // Clears a listener left on a recycled holder. setClickable(false) is needed too,
            // because setting a listener earlier also made the view clickable.
            viewHolder.cover.setOnClickListener(null);
            viewHolder.cover.setClickable(false);
        }

        viewHolder.rootView.setOnClickListener(new RootClickListener(this, data, viewHolder, position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Sets every row's flag. When selecting, mSelectedData becomes a copy of all rows; otherwise
     * it is emptied. A full rebind then redraws every check icon.
     */
    public void setAllDataSelectedStatus(boolean isSelected) {
        for (AppEntry data : mDataList) {
            CheckStateHelper.setChecked(data, isSelected);
        }
        if (isSelected) {
            mSelectedData.clear();
            mSelectedData.addAll(mDataList);
        } else {
            mSelectedData.clear();
        }
        notifyDataSetChanged();
    }

    private void initSelectedStatus() {
        for (AppEntry data : mDataList) {
            CheckStateHelper.setChecked(data, false);
        }
    }

    /**
     * Empties only the selection list and leaves the per-entry check flags as they are.
     */
    public void clearSelectedData() {
        mSelectedData.clear();
    }

    /**
     * Removes the first equal entry without notifying the adapter, so the caller must trigger the
     * view refresh.
     */
    public void removeData(AppEntry removeData) {
        mDataList.remove(removeData);
    }
}
