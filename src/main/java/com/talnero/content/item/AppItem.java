package com.talnero.content.item;

public class AppItem {

    /**
     * Where an app is installed.
     */
    public enum AppCategoryLocation {
        SYSTEM
    }
}
