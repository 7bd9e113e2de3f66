package cleaner.phoneclean.booster.antivirus;

/**
 * Kotlin's checks under the short names the permission screen calls; hands on to kotlin-stdlib.
 */
public class Intrinsics {

    public static void checkExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
