package cleaner.phoneclean.booster.antivirus;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the music playing while the app's screens change; stops it when the service ends.
 */
public class PlayService extends Service {
    public static PlayService sInstance;

    public static PlayService getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public void play(AppEntry music) {
        MusicPlayerManager.playOrPause(music);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        MusicPlayerManager.release();
        sInstance = null;
        super.onDestroy();
    }
}
