package com.cloud.cleanjunksdk;

/**
 * Stand-in for a junk bean of the junk-clean SDK.
 */
public class JunkBean {
    public final String path;
    public final String name;
    public final long size;

    public JunkBean(String path, String name, long size) {
        this.path = path;
        this.name = name;
        this.size = size;
    }

    public String getPath() {
        return this.path;
    }

    public String getName() {
        return this.name;
    }

    public long getSize() {
        return this.size;
    }
}
