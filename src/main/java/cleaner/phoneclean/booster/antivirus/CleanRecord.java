package cleaner.phoneclean.booster.antivirus;

/**
 * The configured title and start size of one clean group type.
 */
public class CleanRecord {
    public final int type;
    public final String title;
    public final Long size;

    public CleanRecord(int type, String title, Long size) {
        this.type = type;
        this.title = title;
        this.size = size;
    }

    public int getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public Long getSize() {
        return this.size;
    }
}
