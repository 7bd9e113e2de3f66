package com.cloud.cleanjunksdk;

/**
 * Stand-in for a junk bean of the junk-clean SDK.
 */
public class ApkJunk extends JunkBean {
    public final String packageName;
    public final String version;

    public ApkJunk(String path, String name, long size, String packageName, String version) {
        super(path, name, size);
        this.packageName = packageName;
        this.version = version;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getVersion() {
        return this.version;
    }
}
