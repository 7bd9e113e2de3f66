package cleaner.phoneclean.booster.antivirus;

import java.util.Random;

public class RandomUtils {
    public static final Random RANDOM = new Random();

    /**
     * A number from min to max, both included.
     */
    public static int randomInRange(int max, int min) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
