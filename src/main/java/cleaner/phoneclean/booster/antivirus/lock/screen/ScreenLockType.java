/*
 * Distinguishes a regular lock screen from a charging screen.
 */
package cleaner.phoneclean.booster.antivirus.lock.screen;

public enum ScreenLockType {
    /**
     * 锁屏
     */
    SCREEN_LOCK,
    /**
     * 充电屏
     */
    CHARGING_SCREEN
}
