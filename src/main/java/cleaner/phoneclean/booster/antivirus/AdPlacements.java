package cleaner.phoneclean.booster.antivirus;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad spot of each screen position. Interstitials load through Mintegral, so their ids are
 * "placementId-unitId"; native cards are AnyThink placements.
 */
public class AdPlacements {
    public static final Map<String, String> PLACEMENTS = new HashMap<>();

    static {
        PLACEMENTS.put("INTERSTITIAL_CPU_POS", "310101-410101");
        PLACEMENTS.put("INTERSTITIAL_SECURITY_POS", "310102-410102");
        PLACEMENTS.put("NATIVE_CPU_RESULT_POS", "b6210201");
        PLACEMENTS.put("NATIVE_SECURITY_RESULT_POS", "b6210202");
        PLACEMENTS.put("NATIVE_CLEAN_RESULT_POS", "b6210203");
    }

    /**
     * Null for a position the table does not know; the load then fails for lack of an id.
     */
    public static String getPlacementId(String pos) {
        return PLACEMENTS.get(pos);
    }

    public static String getPosId(String pos) {
        return getPlacementId(pos);
    }

    public static String get(String pos) {
        return getPlacementId(pos);
    }
}
