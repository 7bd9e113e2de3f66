package cleaner.phoneclean.booster.antivirus;

/**
 * A row of the blocked list: one stored notification and whether it is selected.
 */
public class LockedNotifyItem {
    public long id;
    public String packageName;
    public String title;
    public String content;
    public long postTime;
    public String notifyKey;
    public boolean selected;
}
