package com.lenovo.anyshare.analyze.clean;

/**
 * The groups of the storage analysis; toString gives the literal that screens and extras use.
 */
public enum AnalyzeType {
    PHOTOS("photos"),
    ALL_PHOTOS("all_photos"),
    SIMILAR_PHOTOS("similar_photos"),
    SCREENSHOTS("screenshots"),
    VIDEOS("videos"),
    MUSICS("musics"),
    BIG_FILE("big_file"),
    BIGFILE_PHOTO("bigfile_photo"),
    BIGFILE_MUSIC("bigfile_music"),
    BIGFILE_VIDEO("bigfile_video"),
    BIGFILE_OTHER("bigfile_other"),
    DUPLICATE_FILES("duplicate_files"),
    DUPLICATE_PHOTOS("duplicate_photos"),
    DUPLICATE_MUSICS("duplicate_musics"),
    DUPLICATE_VIDEOS("duplicate_videos");

    public final String mValue;

    AnalyzeType(String value) {
        this.mValue = value;
    }

    /**
     * The type whose literal is given; an unknown literal throws IllegalArgumentException.
     */
    public static AnalyzeType fromString(String value) {
        for (AnalyzeType type : values()) {
            if (type.mValue.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("unknown analyze type " + value);
    }

    @Override
    public String toString() {
        return this.mValue;
    }
}
