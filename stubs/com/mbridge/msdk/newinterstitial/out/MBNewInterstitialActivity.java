package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.mbridge.msdk.out.RewardInfo;

/**
 * Stand-in for the Mintegral SDK's full-screen ad activity: the interstitial being shown is a plain
 * one-colour view; a tap on it is a click, leaving it is the close.
 */
public class MBNewInterstitialActivity extends Activity {
    public static MBNewInterstitialHandler sHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sHandler.mListener.onAdClicked(sHandler.mIds);
            }
        });
        setContentView(view);
    }

    @Override
    public void finish() {
        super.finish();
        sHandler.mListener.onAdClose(sHandler.mIds, new RewardInfo());
    }
}
