/*
 * Returns a new DialogStyle on each call, so changing one never affects another.
 */
package cleaner.phoneclean.booster.antivirus;

public class DialogStyles {

    public static DialogStyle defaultStyle() {
        return new DialogStyle();
    }
}
