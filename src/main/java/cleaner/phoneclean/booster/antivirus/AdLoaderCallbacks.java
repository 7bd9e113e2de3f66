/*
 * Extends AdLoaderBase with a listener setter; the nested Listener declares no methods.
 */
package cleaner.phoneclean.booster.antivirus;

public interface AdLoaderCallbacks extends AdLoaderBase {
    void setListener(Listener listener);

    interface Listener {
    }
}
