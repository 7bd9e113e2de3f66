package cleaner.phoneclean.booster.antivirus;

/**
 * Kotlin's Result.constructor-impl, which javac cannot name: a success keeps its value as it is.
 */
public final class ResultBox {

    public static Object constructor_impl(Object value) {
        return value;
    }
}
