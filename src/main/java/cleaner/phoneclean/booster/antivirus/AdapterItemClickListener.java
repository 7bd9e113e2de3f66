/*
 * Click listener for an app row. It finds the row's switch by the toggle id and flips it, so a tap
 * anywhere on the row acts like a tap on the switch. A row without that view is ignored.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;
import android.widget.CompoundButton;

import cleaner.phoneclean.booster.antivirus.notilock.AppsAdapter;

/**
 * A tap on an app's row flips its block switch.
 */
public class AdapterItemClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;

    public AdapterItemClickListener(AppsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CompoundButton toggle = view.findViewById(R.id.toggle);
        if (toggle != null) {
            toggle.toggle();
        }
    }
}
