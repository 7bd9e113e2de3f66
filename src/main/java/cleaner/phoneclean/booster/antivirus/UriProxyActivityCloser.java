/*
 * Finishes the wrapped UriProxyActivity on every route callback: start, stop, error and any
 * progress report. The proxy activity therefore closes as soon as routing reports anything at all.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.router.UriProxyActivity;

public class UriProxyActivityCloser implements ActivityCallback {

    public final UriProxyActivity activity;

    public UriProxyActivityCloser(UriProxyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart(RouteRequest req) {
        activity.finish();
    }

    @Override
    public void onStop(RouteRequest req) {
        activity.finish();
    }

    @Override
    public void onError(RouteRequest req) {
        activity.finish();
    }

    @Override
    public void onProgress(RouteRequest req, int progress) {
        activity.finish();
    }
}
