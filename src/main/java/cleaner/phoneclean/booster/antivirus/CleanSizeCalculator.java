package cleaner.phoneclean.booster.antivirus;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows of the last special scan; the total is what they still hold.
 */
public class CleanSizeCalculator {
    public static final List<SecurityItem> items = new ArrayList<>();

    public static synchronized void setItems(List<SecurityItem> found) {
        items.clear();
        items.addAll(found);
    }

    public static synchronized List<SecurityItem> getItems() {
        return new ArrayList<>(items);
    }

    public static synchronized long getTotalSize() {
        long total = 0;
        for (SecurityItem item : items) {
            total += item.getSize();
        }
        return total;
    }
}
