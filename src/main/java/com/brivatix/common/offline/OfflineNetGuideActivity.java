/*
 * Shows the offline guide for an ad's page and checks the network each time the screen comes back
 * into view. onCreate reads the ad and the store-or-web choice from ObjectStore, shows the ad's
 * url and wires the settings and close buttons. The settings button covers this screen with the
 * system wireless settings, so onResume runs again when the user returns. Once a network is
 * connected, onResume hands the url on and finishes the guide.
 */
package com.brivatix.common.offline;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivatix.R;
import com.talnero.base.core.utils.lang.ObjectStore;

import cleaner.phoneclean.booster.antivirus.ActionContext;
import cleaner.phoneclean.booster.antivirus.WebViewLauncher;

/**
 * The "you are offline" guide of an ad's web action: opens the network settings, and once the
 * device is online again opens the ad's page (in the store app when isJumpGp, else the web view).
 */
public class OfflineNetGuideActivity extends FragmentActivity {
    public ActionContext mNativeAd;
    public boolean mIsJumpGp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.san_offline_net_guide);
        // OfflineNetGuideLauncher leaves the inputs in ObjectStore under these keys.
        this.mNativeAd = (ActionContext) ObjectStore.get("key_offline_net_nativeAd");
        // Boolean.TRUE.equals turns a missing or non-Boolean entry into false, so the web view is
        // the default path.
        this.mIsJumpGp = Boolean.TRUE.equals(ObjectStore.get("key_offline_net_isJumpGp"));
        if (this.mNativeAd != null) {
            ((TextView) findViewById(R.id.tv_offline_url)).setText(this.mNativeAd.getUrl());
        }
        findViewById(R.id.btn_offline_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        findViewById(R.id.iv_offline_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // onResume also runs on the first showing, so a device that is already online goes
        // straight to the page. Without an ad, or with no active or connected network, the guide
        // stays up.
        if (this.mNativeAd == null || info == null || !info.isConnected()) {
            return;
        }
        if (this.mIsJumpGp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.mNativeAd.getUrl())));
        } else {
            WebViewLauncher.openWebView(null, this.mNativeAd, false);
        }
        // Finishing right after the hand-off means a later return cannot open the page a second
        // time.
        finish();
    }
}
