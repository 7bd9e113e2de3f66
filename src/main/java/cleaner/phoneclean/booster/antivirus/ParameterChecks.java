package cleaner.phoneclean.booster.antivirus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter null check under a short name; hands on to kotlin-stdlib.
 */
public class ParameterChecks {

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
