/*
 * Lists the ad kinds a request can take: banner, interstitial, native and rewarded.
 */
package com.brivatix.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED_AD
}
