package cleaner.phoneclean.booster.antivirus;

/**
 * Reports what the result feeds show and what the user taps, by page, card and position.
 */
public class AppFilters {
    public static final AppFilters INSTANCE = new AppFilters();

    public static AppFilters getInstance() {
        return INSTANCE;
    }

    public void reportCardShow(FeedCard card, String pageType, int position) {
        AnalyticsHub.AnalyticsHolder.reportPage("/Feed/" + pageType + "/" + (card == null ? null : card.getFeatureId()) + "/" + position);
    }

    public void onCardClick(FeedCard card, String pageType, int position) {
        AnalyticsHub.AnalyticsHolder.reportClick("/Feed/" + pageType + "/" + card.getFeatureId() + "/" + position);
    }
}
