/*
 * Toggles a group's expansion in the security list when the group row is clicked.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;
import android.widget.ExpandableListView;

import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

/**
 * A group row opens or closes its apps.
 */
public class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final SecurityFragment fragment;

    public GroupClickListener(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else {
            parent.expandGroup(groupPosition);
        }
        // Returning true marks the click as handled, so the list does not also run its own toggle
        // and undo this one.
        return true;
    }
}
