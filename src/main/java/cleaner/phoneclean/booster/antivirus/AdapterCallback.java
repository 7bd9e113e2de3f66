package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.security.ui.SecurityFragment;

/**
 * A group ticked or unticked in the result list: it moves between the selected and the other
 * groups, and the clean button is on while any group is ticked.
 */
public class AdapterCallback implements VirusResultAdapter.Callback {
    public final SecurityFragment fragment;

    public AdapterCallback(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupChecked(int groupPosition, boolean checked) {
        SecurityFragment f = this.fragment;
        VirusGroup group = f.virusGroupItems.get(groupPosition);
        f.selectMap.put(groupPosition, checked);
        if (checked) {
            f.selectedGroupMap.put(groupPosition, group);
            f.tempGroupMap.remove(groupPosition);
        } else {
            f.selectedGroupMap.remove(groupPosition);
            f.tempGroupMap.put(groupPosition, group);
        }
        f.cleanButtonEnable(f.selectMap.containsValue(true));
    }
}
