package com.talnero.entity.card;

import cleaner.phoneclean.booster.antivirus.FeedCard;

/**
 * A feed card known by its id: the summary, an ad, or a feature whose action names its screen.
 */
public class SZCard extends FeedCard {
    public final int mIcon;

    public SZCard(String id, String title, String action, int icon) {
        super(id, title, action);
        this.mIcon = icon;
    }

    public String getId() {
        return getFeatureId();
    }
}
