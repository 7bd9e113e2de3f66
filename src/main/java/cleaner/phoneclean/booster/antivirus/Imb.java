package cleaner.phoneclean.booster.antivirus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks under their short names; hands on to kotlin-stdlib.
 */
public class Imb {

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
