package cleaner.phoneclean.booster.antivirus;

import android.widget.CompoundButton;

import com.talnero.clean.sdk.base.junk.CleanDetailedItem;

/**
 * Marks a junk item for cleaning as its box is checked.
 */
public class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CleanDetailedItem item;

    public ItemCheckListener(CleanDetailedItem item) {
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.item.checked = isChecked;
    }
}
