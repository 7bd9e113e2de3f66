/*
 * Carries one stats event holding the matched rule, package and app name, and sends it when run,
 * so it can be posted to any executor.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports which clean rule matched a junk item.
 */
public final class ReportCleanRuleTask implements Runnable {
    public final String eventName;
    /**
     * Filled once in the constructor. The keys rule_type, rule_desc, pkg_name and app_name hold
     * the values as given, nulls included.
     */
    public final Map<String, String> values = new HashMap<>();

    public ReportCleanRuleTask(String eventName, String ruleType, String ruleDesc, String packageName, String appName) {
        this.eventName = eventName;
        this.values.put("rule_type", ruleType);
        this.values.put("rule_desc", ruleDesc);
        this.values.put("pkg_name", packageName);
        this.values.put("app_name", appName);
    }

    public void run() {
        ErrorReporter.onEvent(ObjectStore.getContext(), this.eventName, this.values);
    }
}
