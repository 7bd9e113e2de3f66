package cleaner.phoneclean.booster.antivirus.lock.screen;

/**
 * 锁屏状态
 */
public enum ScreenLockStatus {
    /**
     * 未锁屏
     */
    UNLOCK,

    /**
     * 已锁屏
     */
    LOCKED,

    /**
     * 等待锁屏
     */
    WAITING,

    /**
     * 保持等待锁屏
     */
    KEEP_WAITING
}
