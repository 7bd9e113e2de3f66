package com.talnero.base.core.utils.io.sfile;

import java.io.File;

/**
 * A file of the app's storage.
 */
public class SFile {
    public final File file;

    public SFile(File file) {
        this.file = file;
    }

    public static SFile create(String path) {
        return new SFile(new File(path));
    }

    public long lastModified() {
        return this.file.lastModified();
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public boolean delete() {
        File[] children = this.file.listFiles();
        if (children != null) {
            for (File child : children) {
                new SFile(child).delete();
            }
        }
        return this.file.delete();
    }
}
