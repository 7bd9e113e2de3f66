package cleaner.phoneclean.booster.antivirus;

/**
 * Marks the synthetic constructors of the Kotlin companion objects, as DefaultConstructorMarker does.
 */
public final class Fmb {
}
