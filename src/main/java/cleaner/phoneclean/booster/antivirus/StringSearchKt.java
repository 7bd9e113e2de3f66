package cleaner.phoneclean.booster.antivirus;

import kotlin.text.StringsKt;

/**
 * Kotlin's indexOf with its default-argument mask (bit 2: startIndex, bit 4: ignoreCase unset).
 */
public class StringSearchKt {

    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.indexOf(text, part, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }
}
