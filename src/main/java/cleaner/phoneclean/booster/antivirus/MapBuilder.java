/*
 * Puts each pair's key and value into a new HashMap. A later pair with the same key replaces the
 * earlier one, and order is not kept.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.HashMap;

/**
 * Builds an event's parameter map from pairs.
 */
public class MapBuilder {

    public static HashMap<String, String> build(ParamPair... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (ParamPair pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
