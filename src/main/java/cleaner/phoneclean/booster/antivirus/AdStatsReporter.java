/*
 * Builds parameter maps for ad request, load, show, click and load-failure events, logs each under
 * the tag "AdStats", and sends it to ErrorReporter.onEvent as "ad_request", "ad_load", "ad_show"
 * or "ad_click". The show, click and load-success paths choose a builder by the runtime type of
 * the ad object. A NativeAd2 goes to buildSanParams, an ATAdInfo goes to buildToponParams, and
 * anything else, including null, leaves an empty map. The two load paths then add a result flag
 * and the elapsed milliseconds since the caller's start time. The class keeps no mutable state,
 * and callers go through the single INSTANCE.
 */
package cleaner.phoneclean.booster.antivirus;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.talnero.base.core.utils.lang.ObjectStore;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AdStatsReporter {


    /**
     * Shared instance; the builder calls inside the class also go through it.
     */
    public static final AdStatsReporter INSTANCE = new AdStatsReporter();



    /**
     * sdk_type is always "san". ad_id is added only for a non-null id, so a null id sends a
     * one-key map.
     */
    public final void reportSanAdRequest(String adId) {
        LinkedHashMap p = new LinkedHashMap();
        p.put("sdk_type", "san");
        if (adId != null) {
            p.put("ad_id", adId);
        }
        Logger.log("AdStats", "adRequest() returned: "+ p);
        ErrorReporter.onEvent(ObjectStore.getContext(), "ad_request", p);

    }

    /**
     * Same shape as reportSanAdRequest, but sdk_type is "topon".
     */
    public final void reportToponAdRequest(String adId) {
        LinkedHashMap p = new LinkedHashMap();
        p.put("sdk_type", "topon");
        if (adId != null) {
            p.put("ad_id", adId);
        }
        Logger.log("AdStats", "adRequest() returned: "+ p);
        ErrorReporter.onEvent(ObjectStore.getContext(), "ad_request", p);

    }



    /**
     * Null or empty input gives "". The four listed ids map to fixed lowercase labels, and any
     * other id is returned unchanged, e.g. "Meta" stays "Meta".
     */
    public final String mapNetworkName(String networkId) {
        if (networkId == null || networkId.length() == 0) {
            return "";
        }
        String name;
        switch (networkId) {
            case "Pangle":
                name = "pangle";
                break;
            case "MobVista":
                name = "mintergral";
                break;
            case "Mads":
                name = "san";
                break;
            case "AdMob":
                name = "admob";
                break;
            default:
                name = networkId;

        }
        return name;
    }

    public final void reportAdLoadSuccess(Object adInfo, long startTime) {
        // This placeholder is replaced, not merged, when a builder matches, so an unrecognised
        // object reports only the two load keys.
        HashMap p = new LinkedHashMap();

        if (adInfo != null) {
            if (adInfo instanceof NativeAd2) {
                p = INSTANCE.buildSanParams((NativeAd2) adInfo);
            } else if (adInfo instanceof ATAdInfo) {
                p = INSTANCE.buildToponParams((ATAdInfo) adInfo);
            }
        }

        p.put( "load_result", "suc");
        // Elapsed time is sent as a string, e.g. startTime 1000 and now 1350 give "350".
        p.put( "load_time","" + (System.currentTimeMillis() - startTime));
        Logger.log("AdStats", "adLoad() suc: "+ p);
        ErrorReporter.onEvent(ObjectStore.getContext(), "ad_load", p);
    }


    public final void reportAdShow(Object obj) {
        Logger.log("AdStats", "adShow() called with: any = " + obj);

        HashMap p = new LinkedHashMap();

        if (obj != null) {
            if (obj instanceof NativeAd2) {
                p = INSTANCE.buildSanParams((NativeAd2) obj);
            } else if (obj instanceof ATAdInfo) {
                p = INSTANCE.buildToponParams((ATAdInfo) obj);
            }
        }

        Logger.log("AdStats", "adShow() returned: "+ p);
        ErrorReporter.onEvent(ObjectStore.getContext(), "ad_show", p);
    }


    public final void reportAdLoadFailure(String adId, Object obj, long startTime) {
        LinkedHashMap p = new LinkedHashMap<>();
        if (adId != null) {
            p.put("ad_id", adId);
        }

        // The two instanceof checks are independent ifs. An object matching neither adds no
        // sdk_type or error keys, leaving only ad_id and the load keys.
        if (obj != null) {
            if (obj instanceof AdError) {
                p.put("sdk_type", "topon");
                p.put("err_code", ((AdError) obj).getCode());
                p.put("err_msg", ((AdError) obj).getDesc());
                p.put("err_full", ((AdError) obj).getFullErrorInfo());
            }
            if (obj instanceof com.brivatix.ads.AdError) {
                p.put("sdk_type", "san");
                // The error code is turned into a string by concatenation; the other AdError type
                // puts getCode() as returned.
                p.put("err_code","" + ((com.brivatix.ads.AdError) obj).getErrorCode());
                p.put("err_msg", ((com.brivatix.ads.AdError) obj).getErrorMessage());
            }
        }
        p.put("load_result", "fail");
        p.put("load_time","" + (System.currentTimeMillis() - startTime));

        Logger.log( "AdStats", "adLoad() error: "+ p);

        ErrorReporter.onEvent(ObjectStore.getContext(), "ad_load", p);
    }


    public final void reportAdClick(Object obj) {


        HashMap p = new LinkedHashMap();

        if (obj != null) {
            if (obj instanceof NativeAd2) {
                p = INSTANCE.buildSanParams((NativeAd2) obj);
            } else if (obj instanceof ATAdInfo) {
                p = INSTANCE.buildToponParams((ATAdInfo) obj);
            }
        }

        Logger.log( "AdStats", "adClick() returned: "+ p);


        ErrorReporter.onEvent(ObjectStore.getContext(), "ad_click", p);
    }



    public final HashMap<String, String> buildSanParams(NativeAd2 nativeAd) {
        // Throws if nativeAd is null.
        Intrinsics.checkNotNullParameter( nativeAd, "sanAd");
        LinkedHashMap<String, String> p = new LinkedHashMap<>();

        AdResponse response = nativeAd.adResponse;
        // ad_source is added only when the response, its ad source and the network id are all
        // non-null, and it is passed through mapNetworkName. sdk_type and ad_id are always set.
        if (response != null) {
            AdSource adSource = response.getAdSource();
            if (adSource != null) {
                String s = adSource.getNetworkId();
                if (s != null) {
                    String name = INSTANCE.mapNetworkName(s);
                    p.put( "ad_source", name);
                }
            }
        }

        p.put( "sdk_type", "san");
        p.put("ad_id", nativeAd.getAdId());

        return p;
    }

    public final HashMap<String, String> buildToponParams( ATAdInfo atAdInfo) {
        // Throws if atAdInfo is null.
        Intrinsics.checkNotNullParameter( atAdInfo, "ad");
        LinkedHashMap<String, String> p = new LinkedHashMap<>();

        String adSource = NetworkNames.fromFirmId(atAdInfo.getNetworkFirmId());

        // Put unconditionally with whatever NetworkNames.fromFirmId returns for the firm id.
        p.put("ad_source", adSource);


        p.put("sdk_type", "topon");


        p.put("ad_id", atAdInfo.getTopOnPlacementId());

        return p;
    }
}
