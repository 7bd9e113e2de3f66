/*
 * Handles the quit dialog's two choices, and each one first records a click path for stats.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.base.core.utils.lang.ObjectStore;

import cleaner.phoneclean.booster.antivirus.fragment.HomeFragment;

/**
 * The quit dialog's buttons: clean opens the junk clean, quit closes the main screen.
 */
public class QuitCallback {
    public final HomeFragment fragment;

    public QuitCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClean() {
        RouteNavigator.trackClick("/Cleaner/Retain/Quit/Clean");
        // Uses the application context from ObjectStore, so it does not depend on the fragment
        // still being attached.
        new CleanLauncher.Builder(ObjectStore.getContext()).setMessage(ObjectStore.getContext().getString(R.string.loading_txt)).show();
    }

    public void onQuit() {
        RouteNavigator.trackClick("/Cleaner/Retain/Quit/Exit");
        // getActivity is null once the fragment is detached. In that case the quit click is only
        // recorded.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
    }
}
