package cleaner.phoneclean.booster.antivirus;

/**
 * Told how a route's navigation goes.
 */
public interface ActivityCallback {
    void onStart(RouteRequest req);

    void onStop(RouteRequest req);

    void onError(RouteRequest req);

    void onProgress(RouteRequest req, int progress);
}
