package com.talnero.tools.core.lang;

/**
 * The kind of content an item holds.
 */
public enum ContentType {
    APP, PHOTO, MUSIC, VIDEO, DOCUMENT, FILE
}
