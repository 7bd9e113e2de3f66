/*
 * A single shared reporter that sends a Worker_Exit stats event naming the exit scene.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.util.HashMap;

/**
 * Reports a worker's exit scene as a stats event.
 */
public class ReportClient {
    public static final ReportClient INSTANCE = new ReportClient();

    public static ReportClient getInstance() {
        return INSTANCE;
    }

    public void report(String scene) {
        // A new map is built on each call and holds only the scene.
        HashMap<String, String> values = new HashMap<>();
        values.put("scene", scene);
        ErrorReporter.onEvent(ObjectStore.getContext(), "Worker_Exit", values);
    }
}
