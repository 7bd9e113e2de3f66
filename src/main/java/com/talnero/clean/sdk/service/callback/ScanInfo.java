package com.talnero.clean.sdk.service.callback;

/**
 * One junk item as it is found: its group type, path and size.
 */
public class ScanInfo {
    public final int type;
    public final String path;
    public final long size;

    public ScanInfo(int type, String path, long size) {
        this.type = type;
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return this.path;
    }

    public long getSize() {
        return this.size;
    }
}
