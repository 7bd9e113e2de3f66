package com.talnero.cleanui.clean.disclean.data;

/**
 * How a content screen opens: NORMAL (edit on demand), EDIT (editing from the start), BROWSE
 * (view only).
 */
public enum ContentDisplayMode {
    NORMAL("normal"),
    EDIT("edit"),
    BROWSE("browse");

    public final String mValue;

    ContentDisplayMode(String value) {
        this.mValue = value;
    }

    public static ContentDisplayMode fromString(String value) {
        for (ContentDisplayMode mode : values()) {
            if (mode.mValue.equals(value)) {
                return mode;
            }
        }
        throw new IllegalArgumentException("unknown display mode " + value);
    }

    @Override
    public String toString() {
        return this.mValue;
    }
}
