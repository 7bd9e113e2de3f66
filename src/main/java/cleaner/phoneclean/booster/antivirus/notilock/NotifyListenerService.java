/*
 * Runs as a notification listener and checks each posted notification four ways: it is present, it
 * is clearable, blocking is switched on, and its package is in the lock list. A notification that
 * passes all four is cancelled, and its title, text, post time and key go to the repository as a
 * NotifyData. Any notification that fails a check is left untouched.
 */
package cleaner.phoneclean.booster.antivirus.notilock;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.NotifyDataRepository;
import cleaner.phoneclean.booster.antivirus.room.entity.NotifyData;

/**
 * The notification access that the blocker's screens ask for: while blocking is on, a notification
 * of a locked app is cancelled and kept in the blocked list.
 */
public class NotifyListenerService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Unclearable notifications, such as ongoing ones, are skipped even for a locked app.
        if (sbn == null || !sbn.isClearable() || !ConfigManager.isNotifyEnabled()
                || !ConfigManager.loadLockList().contains(sbn.getPackageName())) {
            return;
        }
        // The system notification is cancelled first; the local StatusBarNotification still holds
        // its extras for the reads below.
        cancelNotification(sbn.getKey());
        Bundle extras = sbn.getNotification().extras;
        NotifyData data = new NotifyData();
        data.packageName = sbn.getPackageName();
        data.title = textOf(extras, Notification.EXTRA_TITLE);
        data.content = textOf(extras, Notification.EXTRA_TEXT);
        data.postTime = sbn.getPostTime();
        data.notifyKey = sbn.getKey();
        NotifyDataRepository.DataRepositoryHolder.getInstance().addLockedNotifyData(this, data);
    }

    private static String textOf(Bundle extras, String key) {
        // Extras may hold styled text, and toString() keeps only the characters. A missing bundle
        // or key gives null, which the DAO stores as SQL NULL.
        CharSequence text = extras == null ? null : extras.getCharSequence(key);
        return text == null ? null : text.toString();
    }
}
