package cleaner.phoneclean.booster.antivirus;

import android.animation.ArgbEvaluator;

/**
 * Turns a fill percent into the screen colour: green at 0, orange at 50, red from 100 up.
 */
public class ColorCalculator {
    public static final int GREEN = 0xFF00986C;
    public static final int ORANGE = 0xFFFF8F00;
    public static final int RED = 0xFFE53935;

    public static int toStatusColor(int percent) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        int value = Math.max(0, Math.min(percent, 100));
        if (value <= 50) {
            return (Integer) evaluator.evaluate(value / 50f, GREEN, ORANGE);
        }
        return (Integer) evaluator.evaluate((value - 50) / 50f, ORANGE, RED);
    }
}
