package cleaner.phoneclean.booster.antivirus;

import android.text.TextUtils;

import java.util.UUID;

/**
 * The install's stats id: made once, then kept in the settings store.
 */
public class BeylaIdHelper {

    public static String getBeylaId() {
        String id = Prefs.getPrefString("beyla_id", null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            Prefs.putPref("beyla_id", id);
        }
        return id;
    }
}
