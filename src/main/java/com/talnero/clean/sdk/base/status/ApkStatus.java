/*
 * Lists the four states an APK entry can be tagged with.
 */
package com.talnero.clean.sdk.base.status;

public enum ApkStatus {
    APK_STATUS_NEW,
    APK_STATUS_OLD_VERSION,
    APK_STATUS_DAMAGED,
    APK_STATUS_AZED
}
