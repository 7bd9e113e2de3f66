/*
 * A plain mutable holder with no checks: each setter stores what it gets, null included.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * One group of the junk scan (cache, residual, log, ad, apk) with its running size.
 */
public class CleanGroup {
    /**
     * Starts at zero, so the size can be read and added to before any junk arrives.
     */
    public Long groupSize = 0L;
    public int state;
    public boolean checked;
    public boolean expanded;
    public String title;
    public String description;

    public Long getGroupSize() {
        return this.groupSize;
    }

    public void setGroupSize(Long groupSize) {
        this.groupSize = groupSize;
    }

    /**
     * Returns the same field as getGroupSize; the group keeps no separate sum of its items.
     */
    public Long getItemsSize() {
        return this.groupSize;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
