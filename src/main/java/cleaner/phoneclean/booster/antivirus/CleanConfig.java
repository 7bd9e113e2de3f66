package cleaner.phoneclean.booster.antivirus;

import java.util.Arrays;
import java.util.List;

/**
 * The clean group types the junk scan publishes, with their titles.
 */
public class CleanConfig {
    public static final CleanConfig INSTANCE = new CleanConfig();
    public final List<CleanRecord> records = Arrays.asList(
            new CleanRecord(1, "Cache junk", 0L),
            new CleanRecord(2, "Residual junk", 0L),
            new CleanRecord(6, "Log files", 0L),
            new CleanRecord(3, "Ad junk", 0L),
            new CleanRecord(0, "Obsolete APK", 0L));

    public static CleanConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The columns of a content list.
     */
    public int getContentConfig() {
        return 1;
    }

    public List<CleanRecord> getRecords() {
        return this.records;
    }
}
