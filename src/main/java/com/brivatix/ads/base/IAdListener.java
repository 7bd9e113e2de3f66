package com.brivatix.ads.base;

import cleaner.phoneclean.booster.antivirus.AdResponse;

import com.brivatix.ads.AdError;

/**
 * Hears what becomes of one ad: its load, then what the user does with it.
 */
public interface IAdListener {
    void onAdLoaded(AdResponse response);

    void onAdLoadError(AdError error);

    void onAdAction(AdAction action);

    enum AdAction {
        AD_ACTION_IMPRESSION,
        AD_ACTION_IMPRESSION_ERROR,
        AD_ACTION_CLICKED,
        AD_ACTION_COMPLETE,
        AD_ACTION_CLOSED
    }
}
