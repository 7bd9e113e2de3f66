package cleaner.phoneclean.booster.antivirus.safebox.utils;

/**
 * How a password is entered. The value is the form stored and passed in extras.
 */
public enum SafeEnterType {
    PATTERN("pattern"),
    PIN("pin"),
    FINGER_PATTERN("finger_pattern"),
    FINGER_PIN("finger_pin"),
    NONE("none");

    public static final Companion Companion = new Companion();
    public final String value;

    SafeEnterType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public static boolean isPattern(SafeEnterType type) {
        return type == PATTERN || type == FINGER_PATTERN;
    }

    public static boolean isPin(SafeEnterType type) {
        return type == PIN || type == FINGER_PIN;
    }

    public static final class Companion {
        /**
         * Takes either the value ("pin") or the name ("PIN"); anything else is NONE.
         */
        public SafeEnterType parse(String text) {
            for (SafeEnterType type : values()) {
                if (type.value.equals(text) || type.name().equals(text)) {
                    return type;
                }
            }
            return NONE;
        }
    }
}
