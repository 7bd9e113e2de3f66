/*
 * Backs the lock recommend list. load builds one AppItem per launchable package from the package
 * manager; toggle and getCheckedPackages change and read the check flags; getView binds icon,
 * label and switch from the same items. mItems is the only state, so every call after load sees
 * the same order and flags until the next load.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The installed apps that can be locked (those with a launcher screen, other than this app), each
 * with a switch for whether it is chosen.
 */
public class RecommendAdapter extends BaseAdapter {
    public final Context mContext;
    /**
     * Rebuilt by load. The positions passed to toggle and getView index into this list.
     */
    public final List<AppItem> mItems = new ArrayList<>();

    public RecommendAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Lists the apps; the chosen ones are those in chosen, or, when it is null, the kinds of app
     * worth locking (R.array.lock_recommend_packages).
     */
    public void load(Set<String> chosen) {
        if (chosen == null) {
            // The resource array supplies the default choice. Packages in it that are not
            // installed simply match no row.
            chosen = new HashSet<>(Arrays.asList(this.mContext.getResources().getStringArray(R.array.lock_recommend_packages)));
        }
        PackageManager pm = this.mContext.getPackageManager();
        // The main action with the launcher category selects apps that appear in the launcher. An
        // app without such an activity is never listed.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> seen = new HashSet<>();
        this.mItems.clear();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String pkg = info.activityInfo.packageName;
            // The app's own package is skipped first. A package with several launcher activities
            // appears only once, because seen.add returns false for its second entry.
            if (pkg.equals(this.mContext.getPackageName()) || !seen.add(pkg)) {
                continue;
            }
            AppItem item = new AppItem();
            item.pkg = pkg;
            item.label = String.valueOf(info.loadLabel(pm));
            // Example: a package that is in chosen starts checked; every other row starts
            // unchecked.
            item.checked = chosen.contains(pkg);
            this.mItems.add(item);
        }
        // Tells the list to redraw, because mItems was cleared and refilled.
        notifyDataSetChanged();
    }

    public void toggle(int position) {
        AppItem item = this.mItems.get(position);
        // There is no bounds check, so position must come from the current list.
        item.checked = !item.checked;
        notifyDataSetChanged();
    }

    public Set<String> getCheckedPackages() {
        // Builds a fresh set on each call, so callers may keep it or change it. Its size is the
        // count shown to the user.
        Set<String> packages = new HashSet<>();
        for (AppItem item : this.mItems) {
            if (item.checked) {
                packages.add(item.pkg);
            }
        }
        return packages;
    }

    @Override
    public int getCount() {
        return this.mItems.size();
    }

    @Override
    public AppItem getItem(int position) {
        return this.mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever load changes the order of the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. Every field is rebound below so that nothing from an earlier row
        // remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_lock_app, parent, false);
        }
        AppItem item = this.mItems.get(position);
        // An app removed after load throws NameNotFoundException. The icon is then cleared so that
        // a recycled row does not keep another app's icon.
        try {
            ((ImageView) convertView.findViewById(R.id.icon)).setImageDrawable(this.mContext.getPackageManager().getApplicationIcon(item.pkg));
        } catch (PackageManager.NameNotFoundException e) {
            ((ImageView) convertView.findViewById(R.id.icon)).setImageDrawable(null);
        }
        ((TextView) convertView.findViewById(R.id.app_name)).setText(item.label);
        ((CompoundButton) convertView.findViewById(R.id.lock_switch)).setChecked(item.checked);
        return convertView;
    }

    /**
     * One listed app: its package name, its display label and whether it is chosen for locking.
     */
    public static class AppItem {
        public String pkg;
        public String label;
        public boolean checked;
    }
}
