package cleaner.phoneclean.booster.antivirus;

/**
 * A card of a result feed: the feature it stands for, its title and the route its button opens.
 */
public class FeedCard {
    public final String mFeatureId;
    public final String mTitle;
    public final String mAction;

    public FeedCard(String featureId, String title, String action) {
        this.mFeatureId = featureId;
        this.mTitle = title;
        this.mAction = action;
    }

    public String getFeatureId() {
        return this.mFeatureId;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public String getAction() {
        return this.mAction;
    }
}
