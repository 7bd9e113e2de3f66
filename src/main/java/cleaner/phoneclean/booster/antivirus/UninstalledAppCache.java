package cleaner.phoneclean.booster.antivirus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Packages whose uninstall was asked for and not yet seen to finish.
 */
public class UninstalledAppCache {
    public static final UninstalledAppCache INSTANCE = new UninstalledAppCache();
    public final List<String> mList = new CopyOnWriteArrayList<>();

    public static UninstalledAppCache getInstance() {
        return INSTANCE;
    }

    public List<String> getList() {
        return this.mList;
    }
}
