/*
 * Lists four result states, success, fail, error and none, for safe-box storage.
 */
package cleaner.phoneclean.booster.antivirus.safebox.store;

public enum SafeBoxStoreStatus {
    STATUS_SUCCESS,
    STATUS_FAIL,
    STATUS_ERROR,
    STATUS_NONE,
}
