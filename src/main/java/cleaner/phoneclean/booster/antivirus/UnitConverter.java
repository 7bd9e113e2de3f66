/*
 * Singleton that converts Celsius to Fahrenheit.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * Turns a Celsius temperature into Fahrenheit.
 */
public class UnitConverter {
    private static final UnitConverter INSTANCE = new UnitConverter();

    public static UnitConverter getInstance() {
        return INSTANCE;
    }

    public double convert(double celsius) {
        // E.g. 37 gives 37 * 9 / 5 + 32 = 98.6; double arithmetic keeps the fraction.
        return celsius * 9 / 5 + 32;
    }
}
