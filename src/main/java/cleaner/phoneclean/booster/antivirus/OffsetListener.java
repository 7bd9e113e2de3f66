/*
 * Callback receiving a new pair of float x and y offsets.
 */
package cleaner.phoneclean.booster.antivirus;

public interface OffsetListener {
    void onOffsetChanged(float xOffset, float yOffset);
}
