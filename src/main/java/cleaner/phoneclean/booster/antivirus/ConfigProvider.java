package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's remote-config values, kept in the "config" preferences; absent keys give the default.
 */
public class ConfigProvider {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }
}
