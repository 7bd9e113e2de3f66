package cleaner.phoneclean.booster.antivirus;

/**
 * Stand-in for the San (Mads) ad SDK's remote config: banners do not refresh.
 */
public class AdConfig {

    public static Integer getBannerRefreshInterval() {
        return 0;
    }

    public static String getBannerRefreshConfig() {
        return "";
    }
}
