package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;

/**
 * Stand-in for the Mintegral SDK (com.mbridge.msdk): a campaign's media is a one-colour view.
 */
public class MBMediaView extends FrameLayout {

    public MBMediaView(Context context) {
        super(context);
    }

    public void setNativeAd(Campaign campaign) {
        setBackgroundColor(Color.LTGRAY);
    }

    public void destory() {
        setBackground(null);
    }
}
