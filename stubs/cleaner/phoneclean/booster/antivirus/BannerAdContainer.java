package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the San (Mads) ad SDK's banner container: the loaded view and its refresh settings.
 */
public class BannerAdContainer {
    public final View mView;
    public final int mRefreshInterval;
    public final String mRefreshConfig;
    public BannerEventForwarder mEventListener;

    public BannerAdContainer(Context context, LoadParams adInfo, View view, int refreshInterval, String refreshConfig) {
        this.mView = view;
        this.mRefreshInterval = refreshInterval;
        this.mRefreshConfig = refreshConfig;
    }

    public void setEventListener(BannerEventForwarder listener) {
        this.mEventListener = listener;
    }
}
