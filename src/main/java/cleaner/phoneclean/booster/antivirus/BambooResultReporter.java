package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import java.util.HashMap;

public final class BambooResultReporter {
    public static void reportResult(Context context, boolean z, String str, String str2) {
        // A null context sends nothing.
        if (context == null) {
            return;
        }
        // Only calls that pass the sampling check, with its rate from config key
        // "bamboo_result_rr" and default 1, are reported.
        if (ErrorReporter.isSampled(ConfigProvider.getInt(context, "bamboo_result_rr", 1))) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("pkg", context.getPackageName());
            hashMap.put("result", String.valueOf(z));
            hashMap.put("business", str);
            hashMap.put("way", str2);
            ErrorReporter.onEvent(context, "BambooResult", hashMap);
        }
    }
}
