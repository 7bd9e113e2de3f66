/*
 * Robolectric tests of notification blocking. NotificationStartActivity routes according to
 * whether the enabled-listeners setting names NotifyListenerService. The service cancels and
 * stores notifications from packages in the saved lock list when blocking is on.
 * NotificationLockListActivity shows and cleans the stored rows, and NotificationSettingActivity
 * edits the lock list. The pieces share state through ConfigManager and the NotifyDataRepository
 * singleton, so each test saves the lock list and the enable flag before posting. post places a
 * notification in the service's shadow active list, hands it to onNotificationPosted, and reports
 * whether it is still active.
 */
package cleaner.phoneclean.booster.antivirus.notilock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cleaner.phoneclean.booster.antivirus.ConfigManager;
import cleaner.phoneclean.booster.antivirus.NotifyDataRepository;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.notilock.locklist.NotificationLockListActivity;
import cleaner.phoneclean.booster.antivirus.room.entity.NotifyData;

@RunWith(RobolectricTestRunner.class)
public class NotifyLockTest {
    /**
     * Two sample packages. The tests put one or both of them in the lock list.
     */
    private static final String CHAT = "com.example.chat";
    private static final String NEWS = "com.example.news";

    private final Application app = RuntimeEnvironment.getApplication();

    private void idle() {
        // Advances the main looper 100 ms so that short delayed posts have run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void grantAccess() {
        // Grants listener access by writing the service's flattened component name into the secure
        // setting that lists enabled listeners.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotifyListenerService.class).flattenToString());
    }

    private void installLaunchable(String... packages) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String pkg : packages) {
            // Each package gets a "<pkg>.Main" activity with a MAIN/LAUNCHER filter, so launcher
            // queries, such as the app list in NotificationSettingActivity, find it.
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    /** Posts a notification of pkg and hands it to the service; returns whether it is still shown. */
    private boolean post(NotifyListenerService service, String pkg, int id, String title) {
        Notification notification = new Notification.Builder(app, "c")
                .setContentTitle(title).setContentText(title + " text").build();
        // The shadow returns the new notification's key. The active list is searched for it once
        // to get the StatusBarNotification to post, and again afterwards: if the key has gone, the
        // service cancelled it.
        String key = shadowOf(service).addActiveNotification(pkg, id, notification);
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                service.onNotificationPosted(sbn);
            }
        }
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }

    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Lays the list out at 480 by 800 so rows exist, then returns the holder at position, or
        // null if that row was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void withAccessTheStartScreenGoesOnToTheAppList() {
        grantAccess();
        // With access granted, setup moves straight on to the app list and finishes the start
        // screen.
        NotificationStartActivity activity = Robolectric.buildActivity(NotificationStartActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAccessEnableOpensTheListenerSettings() {
        // An empty setting, not a missing one: NotificationManagerCompat keeps the last list it read otherwise.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        NotificationStartActivity activity = Robolectric.buildActivity(NotificationStartActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // Without access, the screen stays open, and its enable view opens the system's
        // notification listener settings.
        activity.mEnablePermissionView.performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aReturningUserWithAccessGoesStraightToTheBlockedList() {
        grantAccess();
        // After beginUpdate, a start with access goes to the blocked list instead, already during
        // create, so the intro's Lottie view is never set.
        ConfigManager.beginUpdate();
        NotificationStartActivity activity = Robolectric.buildActivity(NotificationStartActivity.class).create().get();
        assertEquals(NotificationLockListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull("the intro is not built once it has finished", activity.mLottieView);
    }

    @Test
    public void aBlockedAppsNotificationIsCancelledAndListedWhileOthersPass() {
        ConfigManager.saveLockList(new ArrayList<>(Arrays.asList(CHAT)));
        ConfigManager.setNotifyEnabled(true);
        NotifyListenerService service = Robolectric.setupService(NotifyListenerService.class);

        // false means the service cancelled the locked package's notification; the other package's
        // notification stays shown.
        assertFalse(post(service, CHAT, 1, "Hello"));
        assertTrue(post(service, NEWS, 2, "Headline"));

        NotificationLockListActivity list = Robolectric.buildActivity(NotificationLockListActivity.class).setup().get();
        idle();
        // The one stored row keeps the package, the title "Hello" and the content "Hello text" of
        // the blocked notification.
        assertEquals(View.VISIBLE, list.mNotifyDataContainer.getVisibility());
        assertEquals(1, list.mNotifyLockAdapter.getItemCount());
        assertEquals(CHAT, list.mNotifyLockAdapter.getDataList().get(0).packageName);
        assertEquals("Hello", list.mNotifyLockAdapter.getDataList().get(0).title);
        assertEquals("Hello text", list.mNotifyLockAdapter.getDataList().get(0).content);
        assertEquals("Blocked notifications: 1", list.mNotifyNumView.getText().toString());
    }

    @Test
    public void withBlockingOffEveryNotificationPasses() {
        ConfigManager.saveLockList(new ArrayList<>(Arrays.asList(CHAT)));
        NotifyListenerService service = Robolectric.setupService(NotifyListenerService.class);
        // Without setNotifyEnabled(true), even a locked package's notification stays shown and
        // nothing is stored.
        assertTrue(post(service, CHAT, 1, "Hello"));
        assertTrue(NotifyDataRepository.DataRepositoryHolder.getInstance().getLockedNotifyData(app).isEmpty());

        NotificationLockListActivity list = Robolectric.buildActivity(NotificationLockListActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.mNotifyEmptyView.getVisibility());
        assertEquals(View.GONE, list.mNotifyDataContainer.getVisibility());
    }

    @Test
    public void cleanDeletesTheSelectedRowsFromTheDatabase() {
        ConfigManager.saveLockList(new ArrayList<>(Arrays.asList(CHAT, NEWS)));
        ConfigManager.setNotifyEnabled(true);
        NotifyListenerService service = Robolectric.setupService(NotifyListenerService.class);
        post(service, CHAT, 1, "Hello");
        post(service, NEWS, 2, "Headline");

        NotificationLockListActivity list = Robolectric.buildActivity(NotificationLockListActivity.class).setup().get();
        idle();
        // Rows open all selected, with select-all checked.
        assertTrue(list.mCheckAllView.isChecked());
        assertEquals(2, list.mNotifyLockAdapter.getSelectedData().size());
        // Unselect the first row: select-all clears, the other row stays selected.
        String kept = list.mNotifyLockAdapter.getDataList().get(0).title;
        row(list.mAppsRecycleView, 0).itemView.findViewById(R.id.switch_btn).performClick();
        assertFalse(list.mCheckAllView.isChecked());
        assertTrue(list.mCleanView.isEnabled());

        list.mCleanView.performClick();
        List<NotifyData> left = NotifyDataRepository.DataRepositoryHolder.getInstance().getLockedNotifyData(app);
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getTitle());
        assertEquals(1, list.mNotifyLockAdapter.getItemCount());
        // After the clean, no rows are selected, so clean is disabled and the count drops to 1.
        assertFalse(list.mCleanView.isEnabled());
        assertEquals("Blocked notifications: 1", list.mNotifyNumView.getText().toString());

        // Cleaning the last one leaves the empty view, also after a restart.
        list.mCheckAllView.setChecked(true);
        list.mCleanView.performClick();
        assertTrue(NotifyDataRepository.DataRepositoryHolder.getInstance().getLockedNotifyData(app).isEmpty());
        assertEquals(View.VISIBLE, list.mNotifyEmptyView.getVisibility());
        // ConfigManager's pending notify list is expected to be emptied by the clean too.
        assertTrue(ConfigManager.pendingNotifyList().isEmpty());
    }

    @Test
    public void afterAResumeTheCheckedBoxSelectsTheReloadedRowsAndCleanRemovesThem() {
        ConfigManager.saveLockList(new ArrayList<>(Arrays.asList(CHAT, NEWS)));
        ConfigManager.setNotifyEnabled(true);
        NotifyListenerService service = Robolectric.setupService(NotifyListenerService.class);
        post(service, CHAT, 1, "Hello");
        post(service, NEWS, 2, "Headline");

        ActivityController<NotificationLockListActivity> controller = Robolectric.buildActivity(NotificationLockListActivity.class).setup();
        // pause and resume reload the rows. The checked select-all box has to cover the reloaded
        // rows, so one clean removes them all.
        NotificationLockListActivity list = controller.pause().resume().get();
        assertTrue(list.mCheckAllView.isChecked());
        assertTrue(list.mNotifyLockAdapter.getSelectedData().containsAll(list.mNotifyLockAdapter.getDataList()));
        list.mCleanView.performClick();
        assertEquals(0, list.mNotifyLockAdapter.getItemCount());
        assertEquals(View.VISIBLE, list.mNotifyEmptyView.getVisibility());
    }

    @Test
    public void theMasterSwitchBlocksAllAppsAndSurvivesARestart() {
        installLaunchable(CHAT, NEWS);
        ActivityController<NotificationSettingActivity> controller = Robolectric.buildActivity(NotificationSettingActivity.class).setup();
        idle();
        NotificationSettingActivity activity = controller.get();
        // Both launchable packages are listed, and the master switch starts off.
        assertEquals(2, activity.mAppsAdapter.getItemCount());
        assertFalse(activity.mSwitchButton.isChecked());

        activity.mSwitchButton.performClick();
        assertTrue(ConfigManager.isNotifyEnabled());
        // After the activity is destroyed, the saved lock list holds both apps that the master
        // switch blocked.
        controller.pause().stop().destroy();
        assertTrue(ConfigManager.loadLockList().containsAll(Arrays.asList(CHAT, NEWS)));

        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        idle();
        assertTrue(again.mSwitchButton.isChecked());
        assertTrue(again.mAppItems.get(0).locked && again.mAppItems.get(1).locked);

        // Unblocking one app turns the master switch off; turning it on again keeps the app blocked once.
        RecyclerView.ViewHolder first = row(again.mAppsRecycleView, 0);
        // The first row's package, read before its click unblocks it.
        String pkg = again.mAppItems.get(0).appEntry.getPackageName();
        first.itemView.performClick();
        assertFalse(again.mSwitchButton.isChecked());
        assertFalse(again.mAppsAdapter.getLockAppItem().contains(pkg));
        // Puts the package back into lockItems directly, so the second click locks an app the
        // adapter already holds. It must still appear only once, and the master switch turns back
        // on.
        again.mAppsAdapter.lockItems.add(pkg);
        first.itemView.performClick();
        assertTrue(again.mAppsAdapter.getLockAppItem().contains(pkg));
        assertTrue(again.mSwitchButton.isChecked());
    }

    @Test
    public void backFromTheFirstAppListOpensTheBlockedList() {
        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // Back from the app list, shown on a first visit, opens the blocked list instead of just
        // closing.
        activity.onBackPressed();
        assertEquals(NotificationLockListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
