/*
 * Feed card that adds an icon URL, an optional thumbnail URL and button text to AdCardItem.
 * getIconUrl prefers the icon and falls back to the thumbnail.
 */
package cleaner.phoneclean.booster.antivirus;

import android.text.TextUtils;

/**
 * A feed card with an icon (by URL) and a button.
 */
public class ThumbCardItem extends AdCardItem {
    public final String mIconUrl;
    /**
     * Not set by the constructor; stays null until assigned from outside.
     */
    public String mThumbUrl;
    public final String mButtonText;

    public ThumbCardItem(String featureId, String title, String action, String iconUrl, String buttonText) {
        super(featureId, title, action);
        this.mIconUrl = iconUrl;
        this.mButtonText = buttonText;
    }

    public boolean hasIconUrl() {
        return !TextUtils.isEmpty(this.mIconUrl);
    }

    public boolean hasThumbUrl() {
        return !TextUtils.isEmpty(this.mThumbUrl);
    }

    public String getIconUrl() {
        // E.g. an empty icon URL with a thumb URL set returns the thumb; if both are empty, the
        // result is empty or null.
        return hasIconUrl() ? this.mIconUrl : this.mThumbUrl;
    }

    public String getButtonText() {
        return this.mButtonText;
    }
}
