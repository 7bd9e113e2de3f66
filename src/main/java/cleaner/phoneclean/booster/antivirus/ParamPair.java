package cleaner.phoneclean.booster.antivirus;

/**
 * One key and value of an event's parameters.
 */
public class ParamPair {
    public final String key;
    public final String value;

    public ParamPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static ParamPair of(String key, String value) {
        return new ParamPair(key, value);
    }
}
