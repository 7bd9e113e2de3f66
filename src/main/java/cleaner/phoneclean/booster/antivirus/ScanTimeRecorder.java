package cleaner.phoneclean.booster.antivirus;

/**
 * Keeps when the last security scan started.
 */
public class ScanTimeRecorder {

    public static void recordStart(long time) {
        Prefs.putPref("security_scan_start_time", time);
    }
}
