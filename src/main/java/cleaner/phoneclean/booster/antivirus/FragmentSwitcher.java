package cleaner.phoneclean.booster.antivirus;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Puts a new instance of a fragment class into a container of the activity and hands it on.
 */
public class FragmentSwitcher {

    public interface LoadCallback {
        void onLoaded(Fragment fragment);
    }

    public static void loadFragment(FragmentActivity activity, int containerId, Class<?> cls, LoadCallback callback) {
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), cls.getName());
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(containerId, fragment).commitAllowingStateLoss();
        if (callback != null) {
            callback.onLoaded(fragment);
        }
    }
}
