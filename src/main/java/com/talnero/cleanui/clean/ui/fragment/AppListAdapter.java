/*
 * Binds MediaAppFragment's mApps to rows, reusing FileManagerAdapter's item layout and view
 * holder; the list is read directly at each bind and each count. Each row shows the app's name,
 * formatted size and package, hides the duration badge, loads the installed app's icon, and draws
 * the check mark from CheckStateHelper. A tap flips the app's check state, redraws all rows and
 * asks the fragment to update its uninstall button.
 */
package com.talnero.cleanui.clean.ui.fragment;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.CheckStateHelper;
import cleaner.phoneclean.booster.antivirus.SizeFormatter;

import com.talnero.cleanui.R;
import com.talnero.cleanui.deepclean.FileManagerAdapter;

/**
 * The app cleanup rows: icon, name, size and a check mark that a tap toggles.
 */
public class AppListAdapter extends RecyclerView.Adapter<FileManagerAdapter.FileItemViewHolder> {
    public final MediaAppFragment mFragment;

    public AppListAdapter(MediaAppFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public FileManagerAdapter.FileItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_manager_data_item, parent, false);
        return new FileManagerAdapter.FileItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileManagerAdapter.FileItemViewHolder holder, int position) {
        // The adapter keeps no copy, so the fragment must notify it after changing mApps.
        AppEntry app = this.mFragment.mApps.get(position);
        holder.fileName.setText(app.getName());
        holder.size.setText(SizeFormatter.format(app.getSize()));
        holder.message.setText(app.getPackageName());
        // Hidden on every bind because holders are reused across rows.
        holder.duration_bg.setVisibility(View.GONE);
        try {
            holder.cover.setImageDrawable(holder.itemView.getContext().getPackageManager().getApplicationIcon(app.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.cover.setImageResource(R.drawable.icon_uninstallapps);
        }
        holder.checkButton.setImageResource(CheckStateHelper.isChecked(app) ? R.drawable.common_check_on : R.drawable.common_check_off);
        // A new listener on each bind holds this position's app, so a reused row acts on the right
        // entry.
        holder.rootView.setOnClickListener(new RowClickListener(this, app));
    }

    @Override
    public int getItemCount() {
        return this.mFragment.mApps.size();
    }

    public static class RowClickListener implements View.OnClickListener {
        public final AppListAdapter adapter;
        public final AppEntry app;

        public RowClickListener(AppListAdapter adapter, AppEntry app) {
            this.adapter = adapter;
            this.app = app;
        }

        @Override
        public void onClick(View view) {
            CheckStateHelper.setChecked(this.app, !CheckStateHelper.isChecked(this.app));
            // The whole list is redrawn, not just the tapped row.
            this.adapter.notifyDataSetChanged();
            this.adapter.mFragment.updateUninstallButton();
        }
    }
}
