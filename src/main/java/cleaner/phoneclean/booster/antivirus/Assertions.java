package cleaner.phoneclean.booster.antivirus;

/**
 * 用于检查调用方逻辑
 */
public final class Assertions {

    /**
     * 报告断言失败
     *
     * @param message 失败信息
     */
    public static void reportAssertion(String message) {
        // A null message becomes "invoke trace" in both the log text and the exception.
        if (message == null) {
            message = "invoke trace";
        }
        // Logs instead of throwing; the Exception only carries the caller's stack trace.
        Logger.error("ASSERTION-FAILED", message, new Exception(message));
    }

    /**
     * 检查表达式是否为 true
     *
     * @param condition 检查表达式
     * @param message   报错信息
     */
    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            reportAssertion(message);
        }
    }

    /**
     * 检查表达式是否为 true
     *
     * @param condition 检查表达式
     */
    public static void assertTrue(boolean condition) {
        assertTrue(condition, null);
    }

}
