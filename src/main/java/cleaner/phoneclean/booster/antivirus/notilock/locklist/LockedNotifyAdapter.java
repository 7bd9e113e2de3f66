/*
 * Shows locked notification entries in a RecyclerView, each row with a title, an optional message
 * and a check image drawn from the item's own selected flag. The adapter keeps two lists:
 * mDataList for the rows on screen and mSelectedData for the items counted as chosen. Binding
 * hands the row to an IconLoadTask run through TaskScheduler, and attaches an ItemRowClickListener
 * built from the adapter, item, holder and position to both the row and its switch. setData,
 * removeData and setAllDataSelectedStatus each end with notifyDataSetChanged, so every visible row
 * is rebound after a change.
 */
package cleaner.phoneclean.booster.antivirus.notilock.locklist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.IconLoadTask;
import cleaner.phoneclean.booster.antivirus.ItemRowClickListener;
import cleaner.phoneclean.booster.antivirus.LockedNotifyItem;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;

import cleaner.phoneclean.booster.antivirus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 被notifyLock应用列表适配器
 */
public class LockedNotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * Rows in display order; the position passed to onBindViewHolder indexes this list, so each
     * change to it is followed by a notify call.
     */
    public List<LockedNotifyItem> mDataList = new ArrayList<>();
    /**
     * Filled and emptied only through setAllDataSelectedStatus and clearSelectedData here; the
     * per-item selected flag is what the rows draw.
     */
    public List<LockedNotifyItem> mSelectedData = new ArrayList<>();
    public OnItemClickListener mListener;

    public LockedNotifyAdapter(Context context) {
        this.mContext = context;
    }

    public void clearSelectedData() {
        mSelectedData.clear();
    }

    public List<LockedNotifyItem> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 获取选中数据
     */
    public List<LockedNotifyItem> getSelectedData() {
        // Returns the live list rather than a copy, so callers see later changes and any edit they
        // make changes the adapter's selection.
        return mSelectedData;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        LockedNotifyItem notifyItem = mDataList.get(position);
        // The cast holds because onCreateViewHolder only ever creates AppItemViewHolder.
        AppItemViewHolder holder = (AppItemViewHolder) viewHolder;
        holder.title.setText(notifyItem.title);
        // Visibility is set in both branches because a recycled holder keeps whatever state its
        // previous item left; null or empty content hides the message line.
        if (TextUtils.isEmpty(notifyItem.content)) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(notifyItem.content);
        }
        holder.switchButton.setImageResource(notifyItem.selected ? R.drawable.notify_item_checked : R.drawable.notify_item_unchecked);

        TaskScheduler.execute(new IconLoadTask(this, notifyItem, holder));

        // Both click targets get the position bound here; rows are rebound after every data
        // change, so the stored position is refreshed then.
        holder.rootView.setOnClickListener(new ItemRowClickListener(this, notifyItem, holder, position));
        holder.switchButton.setOnClickListener(new ItemRowClickListener(this, notifyItem, holder, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is still
        // passed so the layout params from the XML are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_locked_notify, parent, false);
        return new AppItemViewHolder(view);
    }

    public void removeData(LockedNotifyItem notifyItem) {
        mDataList.remove(notifyItem);
        notifyDataSetChanged();
    }

    public void setAllDataSelectedStatus(boolean status) {
        // Example: with three rows and status true, every flag becomes true and mSelectedData ends
        // with the same three items; with false it ends empty.
        for (LockedNotifyItem item : mDataList) {
            item.selected = status;
        }
        if (status) {
            mSelectedData.clear();
            mSelectedData.addAll(mDataList);
        } else {
            mSelectedData.clear();
        }
        notifyDataSetChanged();
    }

    public void setData(List<LockedNotifyItem> dataList) {
        // Copies the caller's elements into the adapter's own list, so later changes to the passed
        // list do not alter the rows; the selection list is left as it was.
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 列表Item点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 锁定notify的app item ViewHolder
     */
    public static class AppItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Not set during binding itself; the icon is left to the IconLoadTask started in
         * onBindViewHolder.
         */
        public ImageView icon;
        public TextView title;
        public TextView content;
        public ImageView switchButton;
        public View rootView;

        public AppItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(cleaner.phoneclean.booster.antivirus.R.id.icon);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.message);
            switchButton = itemView.findViewById(cleaner.phoneclean.booster.antivirus.R.id.switch_btn);
            rootView = itemView.findViewById(cleaner.phoneclean.booster.antivirus.R.id.root_view);
        }
    }
}
