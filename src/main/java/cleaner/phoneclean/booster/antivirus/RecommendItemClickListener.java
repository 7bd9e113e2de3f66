/*
 * Toggles the tapped row of the recommend list and refreshes the count of chosen apps.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;
import android.widget.AdapterView;

import cleaner.phoneclean.booster.antivirus.lock.remomend.RecommendView;

/**
 * Chooses or drops one app of the recommend list.
 */
public class RecommendItemClickListener implements AdapterView.OnItemClickListener {
    public final RecommendView view;

    public RecommendItemClickListener(RecommendView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        RecommendAdapter adapter = RecommendView.getAdapter(this.view);
        // Order matters here: the count is read after the toggle, so it includes this tap.
        adapter.toggle(position);
        RecommendView.updateCount(this.view, adapter.getCheckedPackages().size());
    }
}
