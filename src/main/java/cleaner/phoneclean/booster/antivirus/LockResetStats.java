/*
 * Reports the end of each lock-reset flow to the stats. Each of the four stats methods fixes its
 * own event path and passes its result and reason to report. report builds the parameters and
 * hands them to RouteNavigator.reportShow.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.LinkedHashMap;

/**
 * Reports how each lock-reset flow ended: its result and, for a failure, the reason.
 */
public class LockResetStats {
    public static final String defaultReason = "back";

    public static void statsModifyPassword(boolean success, String reason) {
        report("/AppLock/Reset/ModifyPassword", success, reason);
    }

    public static void statsModifyQuestion(boolean success, String reason) {
        report("/AppLock/Reset/ModifyQuestion", success, reason);
    }

    public static void statsForgotPassword(boolean success, String reason) {
        report("/AppLock/Reset/ForgotPassword", success, reason);
    }

    public static void statsDeleteSafe(boolean success, String reason) {
        report("/AppLock/Reset/DeleteSafe", success, reason);
    }

    /**
     * A LinkedHashMap keeps result before reason in the parameters. A null reason is stored as
     * null.
     */
    public static void report(String path, boolean success, String reason) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("result", success ? "success" : "failed");
        params.put("reason", reason);
        RouteNavigator.reportShow(path, null, params);
    }
}
