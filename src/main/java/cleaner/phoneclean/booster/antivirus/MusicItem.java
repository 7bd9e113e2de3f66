package cleaner.phoneclean.booster.antivirus;

import com.talnero.tools.core.lang.ContentType;

/**
 * An audio file, with how often the player has played it.
 */
public class MusicItem extends FileItem {
    public int mPlayCount;

    public MusicItem(String name, String path, long size, long modified) {
        super(ContentType.MUSIC, name, path, size, modified);
    }

    public int getPlayCount() {
        return this.mPlayCount;
    }
}
