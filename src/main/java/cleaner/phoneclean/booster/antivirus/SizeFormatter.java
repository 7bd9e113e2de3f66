package cleaner.phoneclean.booster.antivirus;

import java.util.Locale;

/**
 * Writes a byte count as a short size, e.g. 1536 as "1.5 KB".
 */
public class SizeFormatter {
    public static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String format(long size) {
        double value = Math.max(size, 0L);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? (long) value + " B" : String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }
}
