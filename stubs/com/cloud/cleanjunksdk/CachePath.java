package com.cloud.cleanjunksdk;

/**
 * Stand-in for a junk bean of the junk-clean SDK.
 */
public class CachePath extends JunkBean {
    public CachePath(String path, String name, long size) {
        super(path, name, size);
    }
}
