/*
 * Reads and writes the device settings behind the battery modes through the context held by
 * ObjectStore. Each getter queries the system afresh on every call, and nothing is cached.
 * applySetting writes brightness mode, brightness, screen-off timeout and ringer mode in that
 * order, inside one try block.
 */
package cleaner.phoneclean.booster.antivirus;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * Reads the device settings that the battery modes touch, and applies a mode's setting.
 */
public class BatteryStatus {
    public static final String TAG = "BatteryStatus";

    /**
     * Screen brightness in percent of the 0-255 system scale.
     */
    public static int getBrightness() {
        // A missing setting counts as 128, and integer division maps 255 to 100 and 128 to 50.
        return Settings.System.getInt(ObjectStore.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) * 100 / 255;
    }

    public static boolean getSoundState() {
        // Vibrate and silent both read as false; only the normal ringer counts as sound on.
        return audio().getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    public static boolean getSyncState() {
        return ContentResolver.getMasterSyncAutomatically();
    }

    public static boolean getWifiState() {
        WifiManager wifi = (WifiManager) ObjectStore.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    public static boolean getBluetoothState() {
        // A missing Bluetooth permission throws SecurityException, which is read here as off.
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Sets manual brightness, the screen-off timeout and the ringer mode. Without the write-settings
     * or do-not-disturb grant the system refuses, which is logged.
     */
    public static void applySetting(BatteryModeSetting setting) {
        if (setting == null) {
            return;
        }
        ContentResolver resolver = ObjectStore.getContext().getContentResolver();
        try {
            // Brightness is switched to manual first, so the written level is the one in use
            // rather than one chosen by auto brightness.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // 50 percent becomes 127 of 255; read back through getBrightness it gives 49, since
            // both steps round down.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, setting.brightness * 255 / 100);
            // Converts seconds to milliseconds, so 60 becomes 60000.
            Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, setting.lockSeconds * 1000);
            // ring wins over vibrate: ring gives normal, otherwise vibrate gives vibrate,
            // otherwise silent, as for the ultra saving mode (10, 15, false, false).
            audio().setRingerMode(setting.ring ? AudioManager.RINGER_MODE_NORMAL
                    : setting.vibrate ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_SILENT);
        } catch (SecurityException e) {
            // The first refused write ends the block, so the settings after it in the order are
            // not tried.
            Logger.w(TAG, "setting refused", e);
        }
    }

    /**
     * Fetched anew on each call and not null-checked.
     */
    private static AudioManager audio() {
        return (AudioManager) ObjectStore.getContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
