/*
 * On a tap, reads the checked packages from the RecommendView's adapter and saves them as the
 * locked set. It then reports an event whose path ends in their count and passes that count to the
 * protect listener.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.lock.remomend.RecommendView;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;

import java.util.Set;

/**
 * Locks the chosen apps and tells the screen how many.
 */
public class SummaryClickListener implements View.OnClickListener {
    public final RecommendView view;

    public SummaryClickListener(RecommendView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Set<String> chosen = RecommendView.getAdapter(this.view).getCheckedPackages();
        PasswordData.setLockedApps(chosen);
        AnalyticsHub.AnalyticsHolder.reportEvent("/AppLock/LockMain/Protect/" + chosen.size());
        // The listener is optional; without it only the saved set and the event change. E.g. three
        // checked apps report /AppLock/LockMain/Protect/3.
        if (RecommendView.getProtectListener(this.view) != null) {
            RecommendView.getProtectListener(this.view).onCountChanged(chosen.size());
        }
    }
}
