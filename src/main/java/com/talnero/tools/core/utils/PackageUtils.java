package com.talnero.tools.core.utils;

public class PackageUtils {

    public static class Classifier {

        /**
         * What kind of package an app is.
         */
        public enum AppCategoryType {
            APP
        }
    }
}
