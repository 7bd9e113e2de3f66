package com.lenovo.anyshare.entry.base;

import android.content.pm.PackageManager;

import cleaner.phoneclean.booster.antivirus.FileHashUtils;

import com.talnero.base.core.utils.io.sfile.SFile;
import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * An app package offered for download: its url, the file it goes to and that file's MD5.
 */
public class Entry {
    public final String packageName;
    public final String url;
    public final SFile file;
    public final String md5;

    public Entry(String packageName, String url, SFile file, String md5) {
        this.packageName = packageName;
        this.url = url;
        this.file = file;
        this.md5 = md5;
    }

    /**
     * Whether the package is installed.
     */
    public boolean isInstalled() {
        try {
            ObjectStore.getContext().getPackageManager().getPackageInfo(this.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the file is downloaded.
     */
    public boolean isDownloaded() {
        return this.file.file.isFile();
    }

    public SFile getFile() {
        return this.file;
    }

    /**
     * Whether the file's MD5 is the expected one.
     */
    public boolean matchesMd5(SFile sFile) {
        try {
            return this.md5.equalsIgnoreCase(FileHashUtils.sampledMd5(sFile.file,
                    5 * 1024 * 1024L, 3 * 1024 * 1024L, 40 * 1024L));
        } catch (Exception e) {
            return false;
        }
    }
}
