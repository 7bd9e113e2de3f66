/*
 * Extends AdProviderBase with a getter for an ImmersivePopupWindow provider.
 */
package cleaner.phoneclean.booster.antivirus;

public interface AdProviderLoader extends AdProviderBase {
    ImmersivePopupWindow getProvider();
}
