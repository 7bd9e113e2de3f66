/*
 * execute starts the service only when no instance exists yet. callback then hands the instance to
 * the activity, and while there is none it schedules a fresh task, which starts the service again
 * if needed.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;

import com.talnero.cleanui.music.BaseMusicActivity;

/**
 * Starts PlayService and hands it to the music screen once it runs, looking again every 10 ms
 * until then.
 */
public class ServiceUpdateTask extends TaskScheduler.Task {
    public final BaseMusicActivity activity;

    public ServiceUpdateTask(BaseMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        if (PlayService.getInstance() == null) {
            this.activity.startService(new Intent(this.activity, PlayService.class));
        }
    }

    @Override
    public void callback(Exception e) {
        // The retry chain ends as soon as the activity is finishing or destroyed.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        this.activity.mPlayService = PlayService.getInstance();
        if (this.activity.mPlayService == null) {
            TaskScheduler.postDelayed(new ServiceUpdateTask(this.activity), BaseMusicActivity.PLAY_SERVICE_CHECK_DELAY_MS);
        }
    }
}
