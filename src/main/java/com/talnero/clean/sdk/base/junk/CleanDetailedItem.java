/*
 * Holds one junk entry as public fields with getters. The clean screen changes checked, and the
 * clean task reads the paths and size to delete the files and add up the total.
 */
package com.talnero.clean.sdk.base.junk;

import com.talnero.clean.sdk.base.status.ApkStatus;

import java.util.List;

/**
 * One junk entry of a clean group: its title, package, size and the files that cleaning deletes.
 */
public class CleanDetailedItem {
    public final int type;
    public final String title;
    public final String packageName;
    public final long size;
    public final List<String> paths;
    /**
     * Starts true, so a new entry counts as selected until a group or item check box clears it.
     */
    public boolean checked = true;
    /**
     * The constructor does not set this field, so it stays null until a caller assigns it.
     */
    public ApkStatus apkStatus;

    public CleanDetailedItem(int type, String title, String packageName, long size, List<String> paths) {
        this.type = type;
        this.title = title;
        this.packageName = packageName;
        this.size = size;
        this.paths = paths;
    }

    public String getTitle() {
        return this.title;
    }

    public long getSize() {
        return this.size;
    }

    public ApkStatus getApkStatus() {
        return this.apkStatus;
    }

    public List<String> getPaths() {
        return this.paths;
    }
}
