/*
 * Click handler for a track's button. It reads the track from the view's tag, counts a new play,
 * then hands playback to the running PlayService or to MusicPlayerManager. Finally it refreshes
 * the holder's play animation.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.cleanui.music.holder.MusicChildHolder;

/**
 * A track's button: plays it (or pauses it when it plays) and counts the play.
 */
public class ItemMoreClickListener implements View.OnClickListener {
    public final MusicChildHolder holder;

    public ItemMoreClickListener(MusicChildHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MusicItem music = (MusicItem) view.getTag();
        AppEntry current = MusicPlayerManager.getCurrentMusic();
        // Tracks are compared by id, so clicking the track that is already current, to pause or
        // resume it, does not raise its count.
        if (current == null || !current.getId().equals(music.getId())) {
            music.mPlayCount++;
        }
        PlayService service = PlayService.getInstance();
        // The running PlayService is preferred; without one, MusicPlayerManager toggles play or
        // pause itself.
        if (service != null) {
            service.play(music);
        } else {
            MusicPlayerManager.playOrPause(music);
        }
        this.holder.updatePlayAnimView(music);
    }
}
