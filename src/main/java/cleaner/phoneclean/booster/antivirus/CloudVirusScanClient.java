package cleaner.phoneclean.booster.antivirus;

/**
 * The virus scan's result that the home page shows: the count of the last scan. The security area
 * owns this class and its scan.
 */
public class CloudVirusScanClient {
    public static final CloudVirusScanClient INSTANCE = new CloudVirusScanClient();
    public volatile int mVirusCount;

    public static CloudVirusScanClient getInstance() {
        return INSTANCE;
    }

    public int getVirusCount() {
        return this.mVirusCount;
    }
}
