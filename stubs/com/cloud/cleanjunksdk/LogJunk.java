package com.cloud.cleanjunksdk;

/**
 * Stand-in for a junk bean of the junk-clean SDK.
 */
public class LogJunk extends JunkBean {
    public LogJunk(String path, String name, long size) {
        super(path, name, size);
    }
}
