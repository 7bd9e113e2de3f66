package cleaner.phoneclean.booster.antivirus.lock.screen;

/**
 * 解锁的原因
 */
public enum ScreenUnlockReason {
    /**
     * 用户主动解锁
     */
    BY_USER,

    /**
     * 锁屏内部功能调用
     */
    INNER_FUNCTION,

    /**
     * 接听电话
     */
    INCOMING_CALL,

    /**
     * 销毁事件触发
     */
    DESTROY
}
