/*
 * A process-wide string lookup that prefers a value cached under a name and otherwise reads the
 * string resource through the ObjectStore context.
 */
package cleaner.phoneclean.booster.antivirus;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.util.concurrent.ConcurrentHashMap;

public class StringCache {
    public final ConcurrentHashMap<String, String> cache;

    public StringCache() {
        this.cache = new ConcurrentHashMap<>();
    }


    @NonNull
    public String getString(@NonNull String stringName, @StringRes int resId) {
        String stringValue = this.cache.get(stringName);

        // On a cache miss the resource is read again each time, because the result is not stored.
        return stringValue == null ? ObjectStore.getContext().getResources().getString(resId) : stringValue;
    }

    /**
     * JVM class initialisation creates the single instance on the first getInstance() call.
     */
    private static class Holder {
        public static final StringCache instance = new StringCache();

        public static StringCache getInstance() {
            return instance;
        }

    }

    public static StringCache getInstance() {
        return StringCache.Holder.getInstance();
    }

}
