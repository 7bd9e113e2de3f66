package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.util.Locale;

import cleaner.phoneclean.booster.antivirus.fragment.HomeFragment;

/**
 * Reads the battery temperature into the home page's BatteryInfo, then shows the CPU badge.
 */
public class DataLoadTask extends TaskScheduler.Task {
    public final HomeFragment fragment;

    public DataLoadTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        Intent intent = ObjectStore.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The extra is in tenths of a degree; without a reading 0 stands, which refreshTemp replaces.
        int tenths = intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        this.fragment.getMBatteryInfo().temperature = String.format(Locale.US, "%.1f°C", tenths / 10f);
    }

    @Override
    public void callback(Exception e) {
        if (e == null && this.fragment.isAdded()) {
            this.fragment.refreshTemp();
        }
    }
}
