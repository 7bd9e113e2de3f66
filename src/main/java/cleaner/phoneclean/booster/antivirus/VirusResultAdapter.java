/*
 * Expandable list adapter for scan results: each VirusGroup is a group row with a title built from
 * its name and item count plus a tick box, and its VirusItems are non-selectable child rows
 * showing name and threat. mChecked runs parallel to mGroups, one flag per position; setData
 * rebuilds both together, and a CheckListener made at every group bind writes a tick back into
 * mChecked and reports it through Callback.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan's threats: one group a stage with a tick box, its apps as children. Every group starts
 * ticked.
 */
public class VirusResultAdapter extends BaseExpandableListAdapter {
    public final Context mContext;
    public final Callback mCallback;
    public final List<VirusGroup> mGroups = new ArrayList<>();
    /**
     * mChecked.get(i) is group i's tick; both lists must keep the same size, since getGroupView
     * reads the flag at each group position.
     */
    public final List<Boolean> mChecked = new ArrayList<>();

    public interface Callback {
        void onGroupChecked(int groupPosition, boolean checked);
    }

    public VirusResultAdapter(Context context, Callback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Keeps the tick of each group already shown and ticks new ones; matching goes through
     * indexOf, so only the same instance counts as known. Example: old [A, B] with B unticked and
     * new [B, C] gives ticks [false, true]. The flags are computed before mGroups is cleared
     * because indexOf and mChecked.get read the old lists; the copy keeps later edits to the
     * caller's list out of the adapter.
     */
    public void setData(List<VirusGroup> groups) {
        List<VirusGroup> copy = new ArrayList<>(groups);
        List<Boolean> checked = new ArrayList<>();
        for (VirusGroup group : copy) {
            int old = this.mGroups.indexOf(group);
            checked.add(old < 0 || this.mChecked.get(old));
        }
        this.mGroups.clear();
        this.mGroups.addAll(copy);
        this.mChecked.clear();
        this.mChecked.addAll(checked);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return this.mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.mGroups.get(groupPosition).getItems().size();
    }

    @Override
    public VirusGroup getGroup(int groupPosition) {
        return this.mGroups.get(groupPosition);
    }

    @Override
    public VirusItem getChild(int groupPosition, int childPosition) {
        return this.mGroups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids carry no identity across
        // setData calls.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group view keeps its old content, so each bind sets the title, tick and
        // listener again.
        View view = convertView != null ? convertView : LayoutInflater.from(this.mContext).inflate(R.layout.item_virus_group, parent, false);
        VirusGroup group = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.virus_group_title)).setText(this.mContext.getString(R.string.virus_group_title, group.getTitle(), group.getItems().size()));
        CheckBox check = view.findViewById(R.id.virus_group_check);
        check.setChecked(this.mChecked.get(groupPosition));
        // A fresh listener at each bind captures this row's current position, replacing the one a
        // recycled view carried from another group.
        check.setOnClickListener(new CheckListener(this, groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(this.mContext).inflate(R.layout.item_virus_child, parent, false);
        VirusItem item = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.virus_item_name)).setText(item.getName());
        ((TextView) view.findViewById(R.id.virus_item_threat)).setText(item.getThreat());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public static class CheckListener implements View.OnClickListener {
        public final VirusResultAdapter adapter;
        public final int groupPosition;

        public CheckListener(VirusResultAdapter adapter, int groupPosition) {
            this.adapter = adapter;
            this.groupPosition = groupPosition;
        }

        @Override
        public void onClick(View v) {
            // The CheckBox has already toggled itself when onClick runs, so isChecked is the new
            // state; it is stored before the callback so the callback sees mChecked up to date.
            boolean checked = ((CheckBox) v).isChecked();
            this.adapter.mChecked.set(this.groupPosition, checked);
            this.adapter.mCallback.onGroupChecked(this.groupPosition, checked);
        }
    }
}
