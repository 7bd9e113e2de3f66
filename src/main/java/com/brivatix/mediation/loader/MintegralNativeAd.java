/*
 * Mintegral native loader that exposes one campaign's assets. doStartLoadAd asks MBNativeHandler
 * for a single ad with video support. On success it keeps the handler and the first returned
 * campaign; on failure it clears the handler. The text and image getters read from mCampaign and
 * return null until isAdReady sees both fields set. getAdMediaView builds an MBMediaView for the
 * campaign, prepare registers the caller's views with the handler, and destroy releases the media
 * view.
 */
package com.brivatix.mediation.loader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cleaner.phoneclean.booster.antivirus.AdResponse;
import cleaner.phoneclean.booster.antivirus.BaseAd;
import cleaner.phoneclean.booster.antivirus.Logger;
import cleaner.phoneclean.booster.antivirus.NativeAd;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.base.IAdListener;

import java.util.List;
import java.util.Map;

public class MintegralNativeAd extends BaseMintegralAd implements NativeAd {

    public static final String TAG = "Mintegral.NativeAd";

    /**
     * Requested ad count, sent as the "ad_num" property; onAdLoaded uses only the first campaign
     * in any case.
     */
    public static final int AD_NUM = 1;
    /**
     * Set by getAdMediaView and released either by destroy or by the next getAdMediaView call.
     */
    public MBMediaView mbMediaView;
    public Campaign mCampaign;
    public MBNativeHandler mNativeHandler;

    public MintegralNativeAd(Context context, String id) {
        super(context, id);
    }


    @Override
    public AdFormat getAdFormat() {
        return AdFormat.NATIVE;
    }

    public BaseAd getNativeAd() {
        return this;
    }

    @Override
    public void doStartLoadAd() {
        Logger.d(TAG, "#startLoad spotId:" + getSpotId());
        // getNativeProperties builds the base map from the placement and unit ids. Extra keys, a
        // 720 by 480 video size and video support, are added to that map before the handler is
        // created from it.
        final Map<String, Object> properties = MBNativeHandler.getNativeProperties(getRealPlacementId(getSpotId()), getUnitId(mSpotId));
        properties.put("ad_num", AD_NUM);
        properties.put("native_video_width", 720);
        properties.put("native_video_height", 480);
        properties.put("videoSupport", true);
        final MBNativeHandler nativeHandler = new MBNativeHandler(properties, getContext());
        // Set listener for native
        nativeHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int template) {
                Logger.w(TAG, "onAdLoaded spotId:" + mSpotId + getLoadDurationLog());
                // The handler is stored even when campaigns is null or empty. mCampaign then keeps
                // whatever it held before, so on a first load it stays null and isAdReady stays
                // false.
                mNativeHandler = nativeHandler;
                if (campaigns != null && !campaigns.isEmpty()) {
                    mCampaign = campaigns.get(0);
                }
                // The qualifier is needed because the listener's own onAdLoaded has the same name
                // and would shadow the outer method.
                MintegralNativeAd.this.onAdLoaded(new AdResponse(getAdInfo(), MintegralNativeAd.this));
            }

            @Override
            public void onAdLoadError(String message) {
                Logger.w(TAG, "onAdFailedToLoad spotId:" + mSpotId + getLoadDurationLog() + ", error:" + message);
                // Only the handler is cleared. A campaign from an earlier load stays set, but
                // isAdReady needs both fields, so the getters return null.
                mNativeHandler = null;
                MintegralNativeAd.this.onAdLoadError(parseToSanError(message));
            }

            @Override
            public void onAdClick(Campaign campaign) {
                Logger.d(TAG, "#onAdClick spotId:" + mSpotId);
                notifyAdAction(IAdListener.AdAction.AD_ACTION_CLICKED);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

                Logger.d(TAG, "#onAdFramesLoaded spotId:" + list);
            }

            @Override
            public void onLoggingImpression(int adSourceType) {
                Logger.d(TAG, "#onLoggingImpression spotId:" + mSpotId);
                notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION);
            }
        });
        nativeHandler.load();
    }


    @Override
    public boolean isAdReady() {
        // Both fields are required: the campaign supplies the asset strings, and prepare needs the
        // handler to register views.
        return mCampaign != null && mNativeHandler != null;
    }


    @Override
    public String getCallToAction() {
        return isAdReady() ? mCampaign.getAdCall() : null;
    }


    @Override
    public String getContent() {
        return isAdReady() ? mCampaign.getAppDesc() : null;
    }

    @Override
    public String getIconUrl() {
        return isAdReady() ? mCampaign.getIconUrl() : null;

    }


    @Override
    public String getPosterUrl() {
        return isAdReady() ? mCampaign.getImageUrl() : null;

    }


    @Override
    public String getTitle() {
        return isAdReady() ? mCampaign.getAppName() : null;

    }


    @Override
    public void destroy() {
        // Only the media view is released. The handler and campaign stay set, so isAdReady can
        // still be true after destroy.
        if (mbMediaView != null) {
            mbMediaView.destory();
            mbMediaView = null;
        }
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        return null;
    }


    @Override
    public View getAdMediaView(Object... params) {
        // Only mCampaign is checked here, not the handler. Each call creates a new MBMediaView; the
        // one it replaces is destroyed first.
        if (mCampaign == null) {
            return null;
        }
        if (mbMediaView != null) {
            mbMediaView.destory();
        }
        mbMediaView = new MBMediaView(getContext());
        mbMediaView.setNativeAd(mCampaign);
        return mbMediaView;
    }

    @Override
    public View getAdIconView() {
        return null;
    }


    @Override
    public void prepare(View convertView, List<View> asserts, FrameLayout.LayoutParams iconParam) {
        // When no handler is stored, nothing is registered and no error is reported. The same
        // holds for the overload below.
        if (mNativeHandler != null) {
            mNativeHandler.registerView(convertView, asserts, mCampaign);
        }
    }


    @Override
    public void prepare(View convertView, FrameLayout.LayoutParams iconParam) {
        if (mNativeHandler != null) {
            mNativeHandler.registerView(convertView, mCampaign);
        }
    }
}
