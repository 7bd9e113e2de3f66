package cleaner.phoneclean.booster.antivirus;

/**
 * The CPU cooler's settings: the home screen stores the time of the last cooling under
 * KEY_CPU_COOLER_TIME when the result screen reports it.
 */
public class CpuCoolerSettings {
    public static final String KEY_CPU_COOLER_TIME = "key_cpu_cooler_time";
    public static final long COOL_DOWN_MILLIS = 30 * 60 * 1000L;

    public static CpuCoolerSettings getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * True within 30 minutes of the last cooling, the window that the home screen's mark uses.
     */
    public boolean shouldSkipScan() {
        long last = Prefs.getPrefLong(KEY_CPU_COOLER_TIME, 0L);
        return last > 0 && System.currentTimeMillis() - last < COOL_DOWN_MILLIS;
    }

    private static class Holder {
        public static final CpuCoolerSettings INSTANCE = new CpuCoolerSettings();
    }
}
