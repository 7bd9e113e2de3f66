/*
 * Sends a BambooResult event carrying the package name, the outcome and the caller's business and
 * way labels, but only when ErrorReporter's sampling check passes for the bamboo_result_rr config
 * value, which defaults to 1; a null context sends nothing.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import java.util.HashMap;

public final class BambooResultReporter {
    public static void reportResult(Context context, boolean success, String business, String way) {
        if (context == null) {
            return;
        }
        if (ErrorReporter.isSampled(ConfigProvider.getInt(context, "bamboo_result_rr", 1))) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("pkg", context.getPackageName());
            // The outcome goes out as the text "true" or "false".
            hashMap.put("result", String.valueOf(success));
            hashMap.put("business", business);
            hashMap.put("way", way);
            ErrorReporter.onEvent(context, "BambooResult", hashMap);
        }
    }
}
