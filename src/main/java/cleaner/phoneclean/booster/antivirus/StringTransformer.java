package cleaner.phoneclean.booster.antivirus;

import android.util.Pair;

/**
 * Cleans a resource text for display: first is the text, second whether it was changed.
 */
public class StringTransformer {
    public static Pair<String, Boolean> transform(String text, boolean raw) {
        String result = raw || text == null ? text : text.trim();
        return Pair.create(result, result != null && !result.equals(text));
    }
}
