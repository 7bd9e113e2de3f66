package cleaner.phoneclean.booster.antivirus;

import java.util.Locale;

/**
 * Writes a media length as m:ss, or h:mm:ss from an hour on.
 */
public class DurationFormatter {

    public static String format(AppEntry entry) {
        return format(entry.getDuration());
    }

    public static String format(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
