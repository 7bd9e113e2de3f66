package com.mbridge.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): the banner is a one-colour view, loaded on the main thread
 * (an empty unit id fails); it reports its impression when attached, a tap as a click, and its
 * close button.
 */
public class MBBannerView extends FrameLayout {
    public MBridgeIds mIds;
    public BannerAdListener mListener;
    public boolean mAllowClose;
    public boolean mLoaded;

    public MBBannerView(Context context) {
        super(context);
    }

    /**
     * The size is ignored in this stub, unlike the real banner, which uses it to pick the banner
     * it requests.
     */
    public void init(BannerSize size, String placementId, String unitId) {
        this.mIds = new MBridgeIds(placementId, unitId);
    }

    public void setAllowShowCloseBtn(boolean allow) {
        this.mAllowClose = allow;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.mListener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mIds.unitId)) {
                    mListener.onLoadFailed(mIds, "unit id is empty");
                    return;
                }
                showPlaceholder();
                mLoaded = true;
                mListener.onLoadSuccessed(mIds);
            }
        });
    }

    public void showPlaceholder() {
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(mIds);
            }
        });
        if (this.mAllowClose) {
            TextView close = new TextView(getContext());
            close.setText("x");
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisibility(GONE);
                    mListener.onCloseBanner(mIds);
                }
            });
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.mLoaded) {
            this.mListener.onLogImpression(this.mIds);
        }
    }
}
