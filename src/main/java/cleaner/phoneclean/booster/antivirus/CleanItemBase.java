package cleaner.phoneclean.booster.antivirus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A cleanable row: its category, the files it holds, their size and a line describing them.
 */
public class CleanItemBase {
    public int category;
    public String description;
    public long size;
    public final List<File> files = new ArrayList<>();

    public String getDescription() {
        return this.description;
    }

    public long getSize() {
        return this.size;
    }
}
