/*
 * Declares two methods that report a named event with string key-value pairs for a given context.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;

import java.util.HashMap;

public interface EventLogger {
    void reportEvent(Context context, String event, HashMap<String, String> values);

    void reportEventNow(Context context, String event, HashMap<String, String> values);
}
