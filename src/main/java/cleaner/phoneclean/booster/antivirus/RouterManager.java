/*
 * Maps route paths to activity class names and resolves them by reflection, so a route needs only
 * the name of the screen class, not a compile-time reference to it. The table is filled once in
 * the constructor of the single instance, and findActivity only reads it.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.HashMap;

/**
 * The route table: a path to the class name of the activity that it opens, looked up by name.
 */
public class RouterManager {
    public static final String PATH_CLEAN = "/local/activity/clean";
    public static final String PATH_SPEED = "/local/activity/speed";
    public static final String PATH_POWER_BOOST = "/local/activity/power_boost";
    public static final String PATH_GAME_BOOST = "/local/activity/game_boost";
    public static final String PATH_DEEP_CLEAN = "/local/activity/deep_clean";
    public static final String PATH_APP_CLEAN = "/local/activity/app_clean";
    public static final String PATH_IMAGE_CLEAN = "/local/activity/image_clean";
    public static final String PATH_SPECIAL_CLEAN = "/local/activity/special_clean";
    public static final String PATH_CPU_COOLER = "/local/activity/cpu_cooler";
    public static final String PATH_SECURITY = "/local/activity/security";

    public final HashMap<String, String> mRoutes = new HashMap<>();

    public RouterManager() {
        this.mRoutes.put(PATH_CLEAN, "com.talnero.cleanui.clean.disclean.DiskCleanActivity");
        this.mRoutes.put(PATH_SPEED, "com.talnero.cleanui.boost.SpeedActivity");
        this.mRoutes.put(PATH_POWER_BOOST, "com.talnero.cleanui.power.PowerBoostActivity");
        this.mRoutes.put(PATH_GAME_BOOST, "com.talnero.cleanui.boost.game.GameBoostActivity");
        this.mRoutes.put(PATH_DEEP_CLEAN, "com.talnero.cleanui.clean.ui.DeepCleanActivity");
        this.mRoutes.put(PATH_APP_CLEAN, "com.talnero.cleanui.clean.ui.MediaAppActivity");
        this.mRoutes.put(PATH_IMAGE_CLEAN, "com.talnero.cleanui.clean.ui.ContentActivity");
        this.mRoutes.put(PATH_SPECIAL_CLEAN, "com.talnero.cleanui.clean.specialclean.SpecialScanActivity");
        this.mRoutes.put(PATH_CPU_COOLER, "cleaner.phoneclean.booster.antivirus.cpucooler.CpuCoolerActivity");
        this.mRoutes.put(PATH_SECURITY, "cleaner.phoneclean.booster.antivirus.security.SecurityActivity");
    }

    public static RouterManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Each call returns a new request for the path. The path is not checked here, only when
     * navigating.
     */
    public RouteRequest createRequest(String path) {
        return new RouteRequest(path);
    }

    /**
     * The activity class of a path, or null when the path is unknown or its screen is not built.
     */
    public Class<?> findActivity(String path) {
        // An unknown path returns null at once, before any reflection.
        String className = this.mRoutes.get(path);
        if (className == null) {
            return null;
        }
        try {
            // Class.forName loads the class by name. A name absent from the build ends in
            // ClassNotFoundException and null, so callers treat it like an unknown path.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and the JVM's class
     * initialisation makes that creation happen once, even across threads.
     */
    private static class Holder {
        public static final RouterManager INSTANCE = new RouterManager();
    }
}
