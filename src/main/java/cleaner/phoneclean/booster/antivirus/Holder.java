/*
 * Declares an empty public class with no fields, constructors beyond the default, or methods.
 */
package cleaner.phoneclean.booster.antivirus;

public class Holder {
}
