package com.talnero.cleanui.clean.feed.ui.base;

/**
 * Where a feed card's picture shows: the small icon or the large thumbnail.
 */
public enum ThumbnailViewType {
    ICON,
    THUMBNAIL
}
