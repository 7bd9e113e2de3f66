/*
 * Builds OkHttp event listeners. An eligible call is wrapped in an HttpEventMonitor when stats
 * sampling is on, with an optional delegate factory chained in. On the first create, the delegate
 * is probed and dropped if it already yields a stats or monitor listener or NONE, so monitors are
 * not stacked. Sampling is decided once per process from remote config and cached in statsEnabled.
 */
package cleaner.phoneclean.booster.antivirus;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talnero.base.core.net.OkEventListenerStats;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.network.HttpEventMonitor;

import java.net.URL;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * 为网络请求提供 NetEventListener
 */
public class HttpEventListenerFactory implements EventListener.Factory {

    public EventListener.Factory delegate;

    public HttpEventListenerFactory(EventListener.Factory delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("all")
    @Override
    public EventListener create(@NonNull Call call) {
        // The probe listener is thrown away. If the delegate survives, it is asked again below, so
        // it sees two create calls for the same call.
        if (delegate != null) {
            // 检测是否被其他监听器占用了
            EventListener original = delegate.create(call);
            // The class-name check catches a class of the same name in the com.talnero.ads
            // package, which the instanceof tests do not cover.
            if (original instanceof OkEventListenerStats
                    || original instanceof HttpEventMonitor
                    || original == EventListener.NONE) {
                // 置空， 不监听了
                delegate = null;
            } else if ("com.talnero.ads.net.http.OkEventListenerStats".equals(original.getClass().getName())) {
                delegate = null;
            }
        }

        // An eligible call gets its own new monitor, wrapping the delegate's listener. Other calls
        // fall back to the delegate, or to NONE when no delegate is left.
        if (shouldMonitor(call)) {
            HttpEventMonitor monitor = new HttpEventMonitor();
            if (delegate != null) {
                monitor.setDelegate(delegate.create(call));
            }
            return monitor;
        } else if (delegate != null) {
            return delegate.create(call);
        }
        return EventListener.NONE;
    }

    /**
     * Skips calls with no URL, URLs containing "dt.stats.example", and explicit ports 2999–3000 or
     * 52999–53000. A URL with no explicit port, or one that fails to parse, keeps port -1 and
     * passes the port checks.
     */
    public final boolean shouldMonitor(@NonNull Call call) {
        if (call == null || call.request() == null || call.request().url() == null) {
            return false;
        }
        String url = call.request().url().toString();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        int port = -1;
        try {
            port = new URL(url).getPort();
        } catch (Exception ignore) {}

        if (url.contains("dt.stats.example")) {
            return false;
        }
        if (port >= 52999 && port <= 53000) {
            return false;
        }
        if (port >= 2999 && port <= 3000) {
            return false;
        }
        return isStatsEnabled();
    }


    /**
     * Null means sampling is not yet decided; after the first check it holds the result for the
     * rest of the process.
     */
    public static volatile Boolean statsEnabled = null;

    public static boolean isStatsEnabled() {

        if (statsEnabled == null) {
            // Double-checked locking on the volatile field makes the config read and the sampling
            // run once, even when several threads make the first call together.
            synchronized (HttpStatsConfig.class) {
                if (statsEnabled == null) {
                    int rate = ConfigProvider.getInt(ObjectStore.getContext(), "cfg_http_stats_rate", 100);
                    String factorStr = ConfigProvider.getString(ObjectStore.getContext(), "http_activity_launch_factor", "0.65");
                    double factor = 0.65d;
                    try {
                        // A factor string that does not parse leaves the factor at 0.65.
                        factor = Double.parseDouble(factorStr);
                    } catch (Exception ignore) {}
                    // With the defaults 100 and 0.65: ceil(65.0) = 65 when processStartType == 1, otherwise
                    // ceil(153.8) = 154.
                    if (HttpEventMonitor.processStartType == 1) {
                        rate = (int) Math.ceil(rate * factor);
                    } else {
                        rate = (int) Math.ceil(rate / factor);
                    }
                    // The result is cached, so later config changes have no effect in this
                    // process.
                    statsEnabled = ErrorReporter.isSampled(rate);
                }
            }
        }

        return statsEnabled != null && statsEnabled;
    }
}
