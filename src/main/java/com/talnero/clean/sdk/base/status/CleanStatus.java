/*
 * The four states of a clean scan: INIT, SCANNING, SCAN_STOP and SCANNED.
 */
package com.talnero.clean.sdk.base.status;

public enum CleanStatus {
    INIT,
    SCANNING,
    SCAN_STOP,
    SCANNED
}
