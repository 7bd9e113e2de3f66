/*
 * Keeps one MediaPlayer in static fields shared by all callers. playOrPause either toggles the
 * current track or releases it and prepares a new one asynchronously. PlayerListener moves sState
 * as the player prepares, starts, completes or fails.
 */
package cleaner.phoneclean.booster.antivirus;

import android.media.MediaPlayer;

import com.talnero.cleanui.base.MediaState;

/**
 * Plays one track at a time and tells which one and in what state.
 */
public class MusicPlayerManager {
    public static MediaPlayer sPlayer;
    public static AppEntry sCurrent;
    public static MediaState sState = MediaState.IDLE;

    public static AppEntry getCurrentMusic() {
        return sCurrent;
    }

    public static MediaState getState() {
        return sState;
    }

    public static boolean isPlaying() {
        return sState == MediaState.STARTED;
    }

    /**
     * Starts the track; the current track pauses or resumes instead.
     */
    public static synchronized void playOrPause(AppEntry music) {
        // The same track only toggles: playing pauses and paused resumes. While that track is
        // preparing, completed or failed, a call does nothing.
        if (sPlayer != null && sCurrent != null && sCurrent.getId().equals(music.getId())) {
            if (isPlaying()) {
                sPlayer.pause();
                sState = MediaState.PAUSED;
            } else if (sState == MediaState.PAUSED) {
                sPlayer.start();
                sState = MediaState.STARTED;
            }
            return;
        }
        // Any other track releases the current player first, so only one track plays at a time.
        release();
        sCurrent = music;
        sPlayer = new MediaPlayer();
        PlayerListener listener = new PlayerListener();
        sPlayer.setOnPreparedListener(listener);
        sPlayer.setOnCompletionListener(listener);
        sPlayer.setOnErrorListener(listener);
        try {
            sPlayer.setDataSource(music.getPath());
            sState = MediaState.PREPARING;
            sPlayer.prepareAsync();
        } catch (Exception e) {
            Logger.w("MusicPlayer", "cannot play " + music.getPath(), e);
            sState = MediaState.ERROR;
        }
    }

    public static synchronized void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
        sCurrent = null;
        sState = MediaState.IDLE;
    }

    public static class PlayerListener implements MediaPlayer.OnPreparedListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

        @Override
        public void onPrepared(MediaPlayer player) {
            // Playback starts as soon as preparation ends, passing from PREPARED straight to
            // STARTED.
            sState = MediaState.PREPARED;
            player.start();
            sState = MediaState.STARTED;
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            sState = MediaState.COMPLETED;
        }

        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion.
            sState = MediaState.ERROR;
            return true;
        }
    }
}
