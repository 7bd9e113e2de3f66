package cleaner.phoneclean.booster.antivirus;

/**
 * A card that a feed holder binds; a card with a placement id shows that native ad.
 */
public class AdCardItem extends FeedCard {
    public String mPlacementId;

    public AdCardItem(String featureId, String title, String action) {
        super(featureId, title, action);
    }
}
