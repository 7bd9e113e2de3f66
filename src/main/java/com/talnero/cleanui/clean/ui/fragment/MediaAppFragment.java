/*
 * onResume starts a fresh AppLoader with the default filters and this fragment as its callback.
 * onAppsLoaded flattens the result's child groups into mApps, sorts them and refreshes
 * AppListAdapter, which reads mApps directly. Check state is kept per entry by CheckStateHelper;
 * updateUninstallButton counts the checked entries to label and enable the button. Tapping the
 * button starts one system uninstall screen per checked app.
 */
package com.talnero.cleanui.clean.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.AnalyzeResult;
import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.AppFilters;
import cleaner.phoneclean.booster.antivirus.AppLoader;
import cleaner.phoneclean.booster.antivirus.CheckStateHelper;

import com.talnero.base.fragment.BaseFragment;
import com.talnero.cleanui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The installed user apps, biggest first, with their sizes; the checked ones are uninstalled
 * through the system's uninstall screen. The list reloads each time the screen comes back.
 */
public class MediaAppFragment extends BaseFragment implements AppLoader.Listener, View.OnClickListener {
    public RecyclerView mListView;
    public TextView mUninstallView;
    public AppListAdapter mAdapter;
    /**
     * Final and filled in place, so the adapter's reference through mFragment stays valid across
     * reloads.
     */
    public final List<AppEntry> mApps = new ArrayList<>();

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_media_app;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mListView = view.findViewById(R.id.app_list);
        this.mUninstallView = view.findViewById(R.id.btn_uninstall);
        this.mAdapter = new AppListAdapter(this);
        this.mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mListView.setAdapter(this.mAdapter);
        this.mUninstallView.setOnClickListener(this);
        view.findViewById(R.id.app_back).setOnClickListener(new BackListener(this));
        // mApps is still empty here, so the button starts disabled with the plain label.
        updateUninstallButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new loader runs on each resume, so coming back from the uninstall screens reloads the
        // list.
        AppLoader loader = new AppLoader(requireContext().getApplicationContext(), AppFilters.getDefault());
        loader.setCallback(this);
        loader.load();
    }

    @Override
    public void onAppsLoaded(AnalyzeResult result) {
        // Results that arrive after the fragment is detached, or null results, are ignored.
        if (!isAdded() || result == null) {
            return;
        }
        this.mApps.clear();
        for (AnalyzeResult group : result.getChildren()) {
            // The entries of every child group are appended; the groups themselves are not kept.
            this.mApps.addAll(group.<AppEntry>getEntries());
        }
        Collections.sort(this.mApps, new Comparator<AppEntry>() {
            @Override
            public int compare(AppEntry a, AppEntry b) {
                // Sorts biggest first, with b compared before a; Long.compare avoids the overflow
                // that subtracting sizes could cause.
                return Long.compare(b.getSize(), a.getSize());
            }
        });
        this.mAdapter.notifyDataSetChanged();
        updateUninstallButton();
    }

    public List<AppEntry> getCheckedApps() {
        List<AppEntry> checked = new ArrayList<>();
        for (AppEntry app : this.mApps) {
            if (CheckStateHelper.isChecked(app)) {
                checked.add(app);
            }
        }
        return checked;
    }

    public void updateUninstallButton() {
        int count = getCheckedApps().size();
        this.mUninstallView.setEnabled(count > 0);
        // Example: with two apps checked, the button shows uninstall_count formatted with 2; with
        // none checked it shows the plain label and stays disabled.
        this.mUninstallView.setText(count > 0 ? getString(R.string.uninstall_count, count) : getString(R.string.uninstall));
    }

    @Override
    public void onClick(View view) {
        for (AppEntry app : getCheckedApps()) {
            // Starts one ACTION_DELETE screen per checked app, in turn.
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName())));
        }
    }

    public void handleBackKey() {
        // Back closes the whole activity, not just this fragment.
        requireActivity().finish();
    }

    public static class BackListener implements View.OnClickListener {
        public final MediaAppFragment fragment;

        public BackListener(MediaAppFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            this.fragment.handleBackKey();
        }
    }
}
