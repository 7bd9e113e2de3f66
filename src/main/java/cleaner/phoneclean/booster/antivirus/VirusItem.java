package cleaner.phoneclean.booster.antivirus;

/**
 * One threat the scan found: the app (its path is the package name), its label and the threat.
 */
public class VirusItem {
    public final String mPath;
    public final String mName;
    public final String mThreat;

    public VirusItem(String path, String name, String threat) {
        this.mPath = path;
        this.mName = name;
        this.mThreat = threat;
    }

    public String getPath() {
        return this.mPath;
    }

    public String getName() {
        return this.mName;
    }

    public String getThreat() {
        return this.mThreat;
    }
}
