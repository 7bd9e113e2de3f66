/*
 * Keeps a sticky foreground service whose notification is the toolbar, and rebuilds that
 * notification whenever an event arrives under "toolbar_action". ToolbarController builds the
 * custom notification and is shared statically, so startForeground, show and hide all address the
 * same NOTIFICATION_ID. The service subscribes to EventNotifier in onCreate and unsubscribes in
 * onDestroy, so events are heard only while it is alive.
 */
package cleaner.phoneclean.booster.antivirus.toolbar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import cleaner.phoneclean.booster.antivirus.EventListener;
import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.R;

/**
 * Keeps the permanent toolbar notification in the foreground while the setting is on, and shows it
 * again when one of its actions is reported under eventKey().
 */
public class ToolbarService extends Service implements EventListener {
    public static final Companion Companion = new Companion();
    public static final ToolbarController controller = new ToolbarController();

    @Override
    public void onCreate() {
        super.onCreate();
        EventNotifier.getInstance().addListener(Companion.eventKey(), this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On Android 14 and later the special-use foreground type is passed; older versions take
        // 0. Each start command rebuilds and reposts the notification.
        ServiceCompat.startForeground(this, ToolbarController.NOTIFICATION_ID, controller.build(this),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        EventNotifier.getInstance().removeListener(Companion.eventKey(), this);
        // STOP_FOREGROUND_REMOVE also takes the notification down along with the service.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    @Override
    public void onListenerChange(String key, Object value) {
        controller.show(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public final String eventKey() {
            return "toolbar_action";
        }
    }

    /**
     * Builds and posts the toolbar. Its buttons open screens through ToolBarHandlerNotificationActivity
     * (type 2 with the button's toolbar_type) and switch the flashlight through NotificationIntentReceiver
     * (type 3).
     */
    public static final class ToolbarController {
        /**
         * Fixed id shared by startForeground, show and hide, so all three must keep using this one
         * constant.
         */
        public static final int NOTIFICATION_ID = 0x746f6f6c;
        public static final String CHANNEL_ID = "toolbar";
        public static final int[] BUTTON_IDS = {R.id.toolbar_junk, R.id.toolbar_booster, R.id.toolbar_cpu,
                R.id.toolbar_battery, R.id.toolbar_security, R.id.toolbar_setting};
        /**
         * Parallel to BUTTON_IDS by index: junk 17, booster 20, cpu 22, battery 19, security 18,
         * setting 21. Each value is also the PendingIntent request code. This keeps the six
         * activity intents distinct, since intents that differ only in extras would otherwise
         * share one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite its toolbar_type.
         */
        public static final int[] TOOLBAR_TYPES = {17, 20, 22, 19, 18, 21};

        public final Notification build(Context context) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_toolbar);
            for (int i = 0; i < BUTTON_IDS.length; i++) {
                Intent intent = new Intent().setComponent(new ComponentName(context,
                        "cleaner.phoneclean.booster.antivirus.receiver.ToolBarHandlerNotificationActivity"));
                intent.putExtra("type", 2).putExtra("toolbar_type", TOOLBAR_TYPES[i]);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                views.setOnClickPendingIntent(BUTTON_IDS[i], PendingIntent.getActivity(context, TOOLBAR_TYPES[i],
                        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            Intent flash = new Intent().setComponent(new ComponentName(context,
                    "cleaner.phoneclean.booster.antivirus.receiver.NotificationIntentReceiver")).putExtra("type", 3);
            // Request code 23 lies outside the range 17 to 22, and the flash action is a broadcast
            // rather than an activity start.
            views.setOnClickPendingIntent(R.id.toolbar_flash, PendingIntent.getBroadcast(context, 23, flash,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Channels exist only from Android O onward, and creating the same id again on
                // each build does not fail.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.toolbar_channel), NotificationManager.IMPORTANCE_LOW));
            }
            return new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_toolbar)
                    .setCustomContentView(views)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .build();
        }

        public final void show(Context context) {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, build(context));
        }

        /**
         * Stops the service and takes the toolbar away.
         */
        public final void hide(Context context) {
            context.stopService(new Intent(context, ToolbarService.class));
            // Cancelling as well covers a notification posted by show while the service was not
            // running.
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
        }
    }
}
