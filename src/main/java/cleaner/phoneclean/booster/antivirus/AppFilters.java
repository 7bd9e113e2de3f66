package cleaner.phoneclean.booster.antivirus;

import android.content.pm.ApplicationInfo;

/**
 * Reports what the result feeds show and what the user taps, by page, card and position; and
 * which installed apps the app lists show: by default the user's apps, without this one.
 */
public class AppFilters {
    public static final AppFilters INSTANCE = new AppFilters();

    public static AppFilters getInstance() {
        return INSTANCE;
    }

    public static AppFilters getDefault() {
        return INSTANCE;
    }

    public void reportCardShow(FeedCard card, String pageType, int position) {
        AnalyticsHub.AnalyticsHolder.reportPage("/Feed/" + pageType + "/" + (card == null ? null : card.getFeatureId()) + "/" + position);
    }

    public void onCardClick(FeedCard card, String pageType, int position) {
        AnalyticsHub.AnalyticsHolder.reportClick("/Feed/" + pageType + "/" + card.getFeatureId() + "/" + position);
    }

    public boolean accept(ApplicationInfo info, String selfPackage) {
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(selfPackage);
    }
}
