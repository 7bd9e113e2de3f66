package cleaner.phoneclean.booster.antivirus;

/**
 * An app or file entry of the lists.
 */
public class AppEntry {
    public String filePath;
    public long modifiedTime;
    public boolean marked;

    public String getFilePath() {
        return this.filePath;
    }

    public long getModifiedTime() {
        return this.modifiedTime;
    }
}
