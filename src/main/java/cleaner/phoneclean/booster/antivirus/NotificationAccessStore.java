package cleaner.phoneclean.booster.antivirus;

/**
 * Remembers that the user granted the notification access the toolbar asked for.
 */
public class NotificationAccessStore {

    public static void setAccessGranted(boolean granted) {
        Prefs.putPref("notification_access_granted", granted);
    }
}
