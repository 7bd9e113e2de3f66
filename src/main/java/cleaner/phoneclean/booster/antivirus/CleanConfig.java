package cleaner.phoneclean.booster.antivirus;

/**
 * Display settings of the clean screens.
 */
public class CleanConfig {
    public static final CleanConfig INSTANCE = new CleanConfig();
    public static final int CONTENT_COLUMNS = 1;

    public static CleanConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The columns of a content list.
     */
    public int getContentConfig() {
        return CONTENT_COLUMNS;
    }
}
