/*
 * Eager singleton whose init sets up Mintegral, Pangle and then the San manager on the calling
 * thread, giving San an empty options map. It then hands the bidder token read to TaskScheduler,
 * so the caller does not wait for that read.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import com.brivatix.mediation.helper.MintegralHelper;
import com.brivatix.mediation.helper.PangleHelper;
import com.talnero.cleanui.ad.topon.san.SanAdInitManager;

import java.util.HashMap;

/**
 * Starts the ad networks at app start and reads the bidder token in the background.
 */
public class AdsInitializer {
    public static final AdsInitializer sInstance = new AdsInitializer();

    public static AdsInitializer getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        MintegralHelper.initialize(context);
        PangleHelper.initialize(context);
        SanAdInitManager.getInstance().initSDK(context, new HashMap<String, Object>());
        TaskScheduler.execute(new BidderTokenInitializer("BidderToken", context));
    }
}
