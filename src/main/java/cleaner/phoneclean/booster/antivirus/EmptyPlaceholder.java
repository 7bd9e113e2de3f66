/*
 * Declares an empty class with no fields, methods or state.
 */
package cleaner.phoneclean.booster.antivirus;

public class EmptyPlaceholder {
}
