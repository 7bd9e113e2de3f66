package com.cloud.cleanjunksdk;

/**
 * Stand-in for a junk bean of the junk-clean SDK.
 */
public class AdJunk extends JunkBean {
    public AdJunk(String path, String name, long size) {
        super(path, name, size);
    }
}
