package cleaner.phoneclean.booster.antivirus;

import com.talnero.base.activity.BaseActivity;

/**
 * Base of the app's own screens: each names its feature, which goes to the stats log when it shows.
 */
public abstract class BaseMainActivity extends BaseActivity {

    public abstract String getFeatureName();

    /**
     * The screen's main colour resource.
     */
    public int getPrimaryColor() {
        return getPrimaryDarkColor();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.onEvent(this, "page_" + getFeatureName());
    }
}
