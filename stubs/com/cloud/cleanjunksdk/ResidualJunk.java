package com.cloud.cleanjunksdk;

/**
 * Stand-in for a junk bean of the junk-clean SDK.
 */
public class ResidualJunk extends JunkBean {
    public ResidualJunk(String path, String packageName, long size) {
        super(path, packageName, size);
    }

    /** The package name the leftover folder belonged to. */
    public String getType() {
        return this.name;
    }
}
