package cleaner.phoneclean.booster.antivirus;

/**
 * A check row: its icon, title and status (1 OK, 2 warning, 3 unchanged, else checking); a
 * cleanable row of a category as well.
 */
public class SecurityItem extends CleanItemBase {
    public final String id;
    public final int iconRes;
    public final String title;
    public int itemType;

    public SecurityItem(String id, int iconRes, String title, int itemType) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.itemType = itemType;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getTitle() {
        return this.title;
    }
}
