package com.talnero.base.core.utils.app;

/**
 * The build flavours a stored override can name.
 */
public enum BuildType {
    DEBUG("debug"),
    DEV("dev"),
    WTEST("wtest"),
    ALPHA("alpha"),
    RELEASE("release");

    public final String value;

    BuildType(String value) {
        this.value = value;
    }

    /**
     * The type named by value (any case), or null when none is.
     */
    public static BuildType fromString(String value) {
        for (BuildType type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
