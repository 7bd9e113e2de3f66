package cleaner.phoneclean.booster.antivirus.fragment;

import androidx.fragment.app.Fragment;

import cleaner.phoneclean.booster.antivirus.EventTracker;

/**
 * Base of the main screen's pages: each names its feature, which goes to the stats log when it shows.
 */
public abstract class BaseFragment extends Fragment {

    public abstract String featureId();

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.onEvent(getContext(), "page_" + featureId());
    }
}
