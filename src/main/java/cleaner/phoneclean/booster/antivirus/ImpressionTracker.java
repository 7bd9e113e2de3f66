package cleaner.phoneclean.booster.antivirus;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which rows of a list have been seen.
 */
public class ImpressionTracker {
    public final Set<Object> mSeen = new HashSet<>();

    public void release() {
        this.mSeen.clear();
    }
}
