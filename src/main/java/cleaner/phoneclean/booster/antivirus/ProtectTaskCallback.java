/*
 * Runs when the recommend view's task finishes, filling the list and showing it with the number of
 * chosen apps.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.lock.remomend.RecommendView;

/**
 * Fills the recommend list and shows it with its count.
 */
public class ProtectTaskCallback extends TaskScheduler.TaskCallback {
    public final RecommendView view;

    public ProtectTaskCallback(RecommendView view) {
        this.view = view;
    }

    @Override
    public void callback(Exception e) {
        RecommendAdapter adapter = RecommendView.getAdapter(this.view);
        // Null selects the default picks from the recommend resource. The exception e is never
        // read.
        adapter.load(null);
        RecommendView.getListView(this.view).setVisibility(View.VISIBLE);
        // The count shown is the number of checked packages after loading.
        RecommendView.updateCount(this.view, adapter.getCheckedPackages().size());
    }
}
