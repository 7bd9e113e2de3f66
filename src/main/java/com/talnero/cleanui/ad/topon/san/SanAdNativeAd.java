/*
 * Wraps a SanNativeAd as an AnyThink self-rendered native ad. The constructor creates the SDK ad
 * and wires its listeners. Load results go to the SanNativeLoadListener given to loadAd, while
 * impressions and clicks are passed to CustomNativeAd's notify methods. The text and image getters
 * read straight from the SDK ad, and prepare hands the rendered layout and its clickable views
 * back to the SDK. No load callback can arrive until loadAd has been called.
 */
package com.talnero.cleanui.ad.topon.san;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import cleaner.phoneclean.booster.antivirus.AdEventListener;
import cleaner.phoneclean.booster.antivirus.AdInteractionListener;
import cleaner.phoneclean.booster.antivirus.Logger;
import cleaner.phoneclean.booster.antivirus.NativeAd2;
import cleaner.phoneclean.booster.antivirus.SanNativeAd;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.brivatix.ads.AdError;
import com.brivatix.ads.MediaView;

import java.util.List;

public class SanAdNativeAd extends CustomNativeAd {
    public static final String TAG = "SanAdNativeAd";
    public SanNativeAd mNativeAd;
    public Context mContext;
    /**
     * Unit id used when init creates the SDK ad; the constructor sets it before init runs.
     */
    public String mUnitId = "";
    public SanNativeLoadListener mSanNativeLoadListener;


    public SanAdNativeAd(Context context, String unitId) {
        mUnitId = unitId;
        mContext = context;

        init();
    }

    /**
     * When called from the constructor mNativeAd is still null, so a new SDK ad is created there.
     */
    private void init() {
        if (mNativeAd == null) {
            mNativeAd = new SanNativeAd(mContext, mUnitId);
        }
        mNativeAd.setLoadListener(new AdEventListener() {
            @Override
            public void onAdLoaded(NativeAd2 ad) {
                if (mSanNativeLoadListener != null) {
                    mSanNativeLoadListener.onLoadSuccess();
                }
            }

            @Override
            public void onAdLoadError(AdError adError) {
                // A null error is dropped, so the listener then hears nothing about that failed
                // load.
                if (mSanNativeLoadListener != null && adError != null) {
                    mSanNativeLoadListener.onLoadFail("" + adError.getErrorCode(),adError.getErrorMessage());
                }
            }
        });
        mNativeAd.setInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdImpression() {
                notifyAdImpression();
            }

            @Override
            public void onAdImpressionError(AdError adError) {
            }

            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onAdClicked() {
                notifyAdClicked();
            }

            @Override
            public void onAdClosed(boolean isUserAction) {

            }
        });
    }

    @Override
    public String getCallToActionText() {
        return mNativeAd.getCallToAction();
    }

    @Override
    public String getDescriptionText() {
        return mNativeAd.getDescription();
    }

    @Override
    public String getIconImageUrl() {
        return mNativeAd.getIconUrl();
    }

    @Override
    public String getMainImageUrl() {
        return mNativeAd.getMainImageUrl();
    }

    @Override
    public String getTitle() {
        return mNativeAd.getTitle();
    }

    /**
     * False marks the ad as self-rendered: the layout is built from the getters above rather than
     * from a view the SDK supplies.
     */
    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public void prepare(View nativeAdLayout, ATNativePrepareInfo nativePrepareInfo) {
        super.prepare(nativeAdLayout, nativePrepareInfo);
        List<View> clickViewList = nativePrepareInfo.getClickViewList();
        View imageView = nativePrepareInfo.getMainImageView();

        Logger.info(TAG,"prepare() called with: view = ["+nativeAdLayout+"], nativePrepareInfo = ["+nativePrepareInfo+"]");
        // When the main image sits inside a MediaView, that MediaView gets the SDK media content
        // (if there is any) and is made clickable too. With any other parent, the click list stays
        // as it was supplied.
        if(imageView != null){
            ViewParent viewParent = imageView.getParent();
            Logger.info(TAG,"prepare() called with: imageView = ["+imageView+"], viewParent = ["+viewParent+"]");
            if(viewParent != null && viewParent instanceof MediaView){
                Logger.info(TAG,"prepare() called with: imageView = ["+imageView+"], viewParent = ["+viewParent+"]");
                MediaView mediaView = (MediaView)viewParent;
                if(mNativeAd!=null && mNativeAd.getMediaContent() != null){
                    mediaView.setMediaContent(mNativeAd.getMediaContent());
                }

                clickViewList.add(mediaView);
                Logger.info(TAG,"prepare() called with: imageView = ["+imageView+"], viewParent = ["+viewParent+"]");
            }
        }
        // Registers the whole layout with the click list, which may have been extended above; this
        // runs whether or not a MediaView was found.
        mNativeAd.registerViewForInteraction(nativeAdLayout, clickViewList, null);
    }

    public void loadAd(SanNativeLoadListener sanNativeLoadListener) {
        // The listener is stored before load so the load callbacks find it; with no SDK ad nothing
        // is loaded and no callback fires.
        if (mNativeAd != null) {
            mSanNativeLoadListener = sanNativeLoadListener;
            mNativeAd.load();
        }
    }

    //sannative 接口
   interface SanNativeLoadListener {
        /**
         * Called from the SDK load listener once the ad has loaded.
         */
        void onLoadSuccess();

        /**
         * errorCode is the SDK's numeric code converted to a string.
         */
        void onLoadFail(String errorCode, String errorMessage);
    }
}
