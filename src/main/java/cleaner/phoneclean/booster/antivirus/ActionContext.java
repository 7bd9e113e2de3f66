package cleaner.phoneclean.booster.antivirus;

/**
 * The data of a loaded Mads ad that its click action works on.
 */
public class ActionContext {
    // Landing page of the ad's web action.
    public String mUrl;
    // Deep link of the ad's card (an app page), or null when the ad has no card.
    public String mCardData;

    public String getUrl() {
        return this.mUrl;
    }

    public String getCardData() {
        return this.mCardData;
    }
}
