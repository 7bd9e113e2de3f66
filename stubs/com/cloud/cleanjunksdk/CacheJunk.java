package com.cloud.cleanjunksdk;

import java.util.List;

/**
 * Stand-in for a junk bean of the junk-clean SDK.
 */
public class CacheJunk extends JunkBean {
    public final String packageName;
    public final List<CachePath> pathBeen;

    public CacheJunk(String packageName, String appName, List<CachePath> pathBeen, long size) {
        super(packageName, appName, size);
        this.packageName = packageName;
        this.pathBeen = pathBeen;
    }

    public String getAppName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public List<CachePath> getPathBeen() {
        return this.pathBeen;
    }
}
