/*
 * Callback interface that receives the boolean state StateDispatchTask delivers.
 */
package cleaner.phoneclean.booster.antivirus;

public interface StateListener {
    void onStateChanged(boolean state);
}
