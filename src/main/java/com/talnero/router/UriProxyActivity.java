/*
 * A pass-through activity that reads the URI it was started with and builds a router request from
 * its path. It copies every query parameter onto that request, then navigates with a closer that
 * ends this activity.
 */
package com.talnero.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cleaner.phoneclean.booster.antivirus.RouteRequest;
import cleaner.phoneclean.booster.antivirus.RouterManager;
import cleaner.phoneclean.booster.antivirus.UriProxyActivityCloser;

/**
 * Opens the route of its intent's URI (the path, with the query parameters as extras) and closes.
 */
public class UriProxyActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // Without a URI there is nothing to route, so the activity finishes at once.
        if (uri == null) {
            finish();
            return;
        }
        RouteRequest request = RouterManager.getInstance().createRequest(uri.getPath());
        for (String name : uri.getQueryParameterNames()) {
            request.addParam(name, uri.getQueryParameter(name));
        }
        request.navigate(this, new UriProxyActivityCloser(this));
    }
}
