/*
 * Backs a list of per-app toggles: each row shows an app's name, its icon and a switch bound to
 * the item's locked flag. Flipping a switch updates that flag, adds or removes the app's package
 * name in lockItems, then passes the row position to the click listener. setItems replaces the
 * rows and reloads lockItems from ConfigManager. The bulk lock and unlock methods rewrite every
 * row's flag and lockItems together. getLockAppItem hands out lockItems as a live list, so callers
 * see later toggles.
 */
package cleaner.phoneclean.booster.antivirus.notilock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.NotifyLockAppItem;
import cleaner.phoneclean.booster.antivirus.AppIconLoader;
import cleaner.phoneclean.booster.antivirus.AdapterItemClickListener;
import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;

    public OnItemClickListener mListener;
    /**
     * Rows to display. setItems refills this list in place rather than reassigning it, so the
     * reference stays the same.
     */
    public List<NotifyLockAppItem> mAppItems = new ArrayList<>();
    /**
     * Package names that are currently locked. checkLockApps keeps it free of duplicates, but
     * setItems replaces the whole list object with the one loaded from ConfigManager.
     */
    public ArrayList<String> lockItems = new ArrayList<>();

    public AppsAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mAppItems.size();
    }

    public ArrayList<String> getLockAppItem(){
        // Returns the live list, not a copy. NotificationSettingActivity saves it in onStop.
        return lockItems;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final NotifyLockAppItem item = mAppItems.get(position);
        AppItemViewHolder pvh = (AppItemViewHolder) holder;
        // The listener is cleared before setChecked. Otherwise, restoring the state of a recycled
        // view would fire the listener left by the item it showed before, and that item's flag and
        // lockItems entry would change.
        pvh.switchButton.setOnCheckedChangeListener(null);
        pvh.appName.setText(item.appEntry.getName());
        AppIconLoader.loadIcon(mContext, item.appEntry, pvh.icon, R.drawable.icon_default2);
        pvh.switchButton.setChecked(item.locked);
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this));
        // The position captured here is the one at bind time, and it is the value the listener
        // receives.
        pvh.switchButton.setOnCheckedChangeListener((buttonView, isChecked) ->{
            item.locked = isChecked;
            checkLockApps(isChecked, item);
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_auto_lock, parent, false);
        return new AppItemViewHolder(view);
    }

    /**
     * Marks every row locked and saves the full package list at once. With no rows, it saves and
     * keeps an empty list.
     */
    public void setAllItemLocked(){
        ArrayList<String> result = new ArrayList<>();
        for (NotifyLockAppItem item : mAppItems) {
            item.locked = true;
            result.add(item.appEntry.getPackageName());
        }
        ConfigManager.beginUpdate();
        ConfigManager.saveLockList(result);
        lockItems.clear();
        lockItems.addAll(result);
        notifyDataSetChanged();
    }

    public void setAllItemUnLocked(){
        for (NotifyLockAppItem appItem : mAppItems) {
            appItem.locked = false;
        }
        // Unlike the lock-all path, nothing is saved here. The cleared lockItems reaches storage
        // only when the activity saves getLockAppItem in onStop.
        ConfigManager.beginUpdate();
        lockItems.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<NotifyLockAppItem> appItems) {
        mAppItems.clear();
        mAppItems.addAll(appItems);
        lockItems = ConfigManager.loadLockList();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int adapterPosition);
    }


    public static class AppItemViewHolder extends RecyclerView.ViewHolder {
        public TextView appName;
        public ImageView icon;
        public SwitchButton switchButton;

        public AppItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            appName = itemView.findViewById(R.id.tv_name);
            switchButton = itemView.findViewById(R.id.toggle);
        }
    }

    /**
     * Adds the package only if it is absent, so toggling on twice leaves one entry. Removing a
     * package that is not in the list does nothing.
     */
    private void checkLockApps(boolean isChecked, NotifyLockAppItem item) {
        if (isChecked) {
            if (!lockItems.contains(item.appEntry.getPackageName())) {
                lockItems.add(item.appEntry.getPackageName());
            }
        } else {
            lockItems.remove(item.appEntry.getPackageName());
        }
    }

}
