/*
 * Groups lowercase file extensions, written without dots, into photo, video and audio kinds; each
 * constant's FORMATS holds its own list.
 */
package com.talnero.cleanui.clean.ui.helper;

/**
 * File extensions of each kind of media.
 */
public enum FormatEnum {
    PHOTO("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic"),
    VIDEO("mp4", "3gp", "mkv", "avi", "mov", "webm", "flv", "wmv", "m4v"),
    MP3("mp3", "wav", "aac", "m4a", "ogg", "flac", "amr", "wma");

    public final String[] FORMATS;

    FormatEnum(String... formats) {
        this.FORMATS = formats;
    }
}
