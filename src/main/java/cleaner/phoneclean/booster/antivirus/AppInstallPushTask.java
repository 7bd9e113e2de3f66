/*
 * Scheduler task for a newly installed package. execute looks the app up through the install
 * receiver and stores it in mEntry, which carries the result over to callback. callback then posts
 * a notification that opens the security screen with portal and push-type extras, and records the
 * time in prefs. The callback acts only when the lookup threw nothing and found an entry.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cleaner.phoneclean.booster.antivirus.receiver.PackageInstallReceiver;
import cleaner.phoneclean.booster.antivirus.security.SecurityActivity;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.tools.core.lang.ContentType;

/**
 * Looks up a newly installed app and posts the push that opens the security scan for it.
 */
public class AppInstallPushTask extends TaskScheduler.Task {
    public static final String CHANNEL_ID = "app_install_push";
    /** The new-install push: push type 9, action 265. */
    public static final int PUSH_TYPE = 9;
    /**
     * This is both the pending intent's request code and the notification id, so a later install
     * push replaces the earlier one instead of stacking.
     */
    public static final int ACTION_ID = 265;
    public final PackageInstallReceiver mReceiver;
    public final String mPackageName;
    public AppEntry mEntry;

    public AppInstallPushTask(PackageInstallReceiver receiver, String packageName) {
        this.mReceiver = receiver;
        this.mPackageName = packageName;
    }

    @Override
    public void execute() {
        this.mEntry = this.mReceiver.getAppItem(ContentType.APP, this.mPackageName);
    }

    @Override
    public void callback(Exception e) {
        if (e != null || this.mEntry == null) {
            return;
        }
        Context context = ObjectStore.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating a channel that already exists does
        // nothing, so it is done on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.security_home_activity_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SecurityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("portal", "push_new_install");
        intent.putExtra("push_type", PUSH_TYPE);
        // FLAG_UPDATE_CURRENT puts this intent's extras into an existing pending intent with the
        // same request code; FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pending = PendingIntent.getActivity(context, ACTION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify_security)
                .setContentTitle(context.getString(R.string.app_install_push_title, this.mEntry.getName()))
                .setContentText(context.getString(R.string.app_install_push_text))
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(ACTION_ID, builder.build());
        // The time of the last push, in milliseconds since the epoch.
        Prefs.putPref("app_install_push_time", System.currentTimeMillis());
    }
}
