/*
 * Extends AdLoaderBase with a deliver method taking an empty Callback interface.
 */
package cleaner.phoneclean.booster.antivirus;

public interface ResultListener extends AdLoaderBase {
    void deliver(Callback callback);

    public interface Callback {

    }
}
