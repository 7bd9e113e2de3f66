/*
 * Reacts to the recommend view's protect action: it records on the activity how many apps were
 * locked, then closes the activity with a result.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.lock.remomend.RecommendActivity;
import cleaner.phoneclean.booster.antivirus.lock.remomend.RecommendView;

/**
 * The chosen apps are locked: the password comes next.
 */
public class ProtectClickListener implements RecommendView.ProtectListener {
    public final RecommendActivity activity;

    public ProtectClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        // Set before exitForResult so that the count is in place when the activity exits.
        this.activity.mLockedCount = count;
        this.activity.exitForResult();
    }
}
