package cleaner.phoneclean.booster.antivirus.lock.screen;

/**
 * 锁屏内部功能
 */
public enum ScreenLockInnerFunction {
    /**
     * 开启/关闭闪光灯
     */
    SWITCH_FLASH,

    /**
     * 打开相机
     */
    USE_CAMERA,

    /**
     * 设置城市
     */
    SETTING_WEATHER,
    /**
     * 充电屏
     */
    SETTING_CHARGING
}
