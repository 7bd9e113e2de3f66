/*
 * Rebuilds the fragment's threat list after uninstalls: groups left with no items are dropped, the
 * rest are renumbered from zero, and each group's selection moves from its old position to its new
 * one. The selected, unselected and select maps and the count in the fragment and in the scan
 * client are all rewritten together, so they stay keyed by the new positions.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.security.complete.SecurityCompleteActivity;
import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drops the groups whose apps are all gone, renumbers the selection, and opens the complete
 * screen once no threat is left.
 */
public class ScanResultUpdateTask extends TaskScheduler.TaskCallback {
    public final SecurityFragment fragment;
    public final Map<Integer, VirusGroup> removed;

    public ScanResultUpdateTask(SecurityFragment fragment, Map<Integer, VirusGroup> removed) {
        this.fragment = fragment;
        this.removed = removed;
    }

    @Override
    public void callback(Exception e) {
        SecurityFragment f = this.fragment;
        // Cleared before the isAdded check, so it is reset even when the fragment is detached.
        f.isCheckVirus = false;
        if (!f.isAdded()) {
            return;
        }
        List<VirusGroup> left = new ArrayList<>();
        Map<Integer, VirusGroup> selected = new HashMap<>();
        Map<Integer, VirusGroup> unselected = new HashMap<>();
        Map<Integer, Boolean> select = new HashMap<>();
        int count = 0;
        for (int i = 0; i < f.virusGroupItems.size(); i++) {
            VirusGroup group = f.virusGroupItems.get(i);
            if (group.getItems().isEmpty()) {
                continue;
            }
            int index = left.size();
            left.add(group);
            count += group.getItems().size();
            // Selection is read under the old index i and stored under the new one, and a missing
            // entry counts as unselected. E.g. groups 0 (empty), 1 (selected) and 2 (not selected)
            // become 0 selected and 1 unselected.
            boolean isSelect = Boolean.TRUE.equals(f.selectMap.get(i));
            select.put(index, isSelect);
            (isSelect ? selected : unselected).put(index, group);
        }
        f.virusGroupItems = left;
        f.selectedGroupMap.clear();
        f.selectedGroupMap.putAll(selected);
        f.tempGroupMap.clear();
        f.tempGroupMap.putAll(unselected);
        f.selectMap.clear();
        f.selectMap.putAll(select);
        f.virusCount = count;
        f.mSecurityCnt = count;
        CloudVirusScanClient.getInstance().mVirusCount = count;
        // With no group left, the complete screen opens and the host closes instead of the list
        // being refreshed.
        if (left.isEmpty()) {
            SecurityStateManager.markCompleted();
            f.mIsNeedEnterResult = true;
            SecurityCompleteActivity.launchActivity(f.mActivity, f.mPortal, true, false);
            f.mActivity.finish();
            return;
        }
        f.virusResultAdapter.setData(left);
        f.mTotalSizeBar.getSizeTextView().setText(String.valueOf(count));
        f.mCleanDesc.setText(f.getResources().getString(R.string.security_found_desc, String.valueOf(count)));
        f.flScanVirus.setVisibility(View.VISIBLE);
    }
}
