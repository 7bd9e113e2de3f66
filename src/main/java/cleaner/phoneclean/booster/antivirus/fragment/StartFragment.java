/*
 * Shows a fixed start screen: its only behavior is inflating the start layout, and the nested
 * factory creates instances without arguments.
 */
package cleaner.phoneclean.booster.antivirus.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cleaner.phoneclean.booster.antivirus.R;

@SuppressLint("ModuleApiLint")
public final class StartFragment extends BaseFragment {

    public static final Factory Companion =
            new Factory();

    public static final class Factory {
        public Factory() {
        }

        public final Fragment newInstance() {
            return new StartFragment();
        }
    }

    @Override
    public String featureId() {
        return "StartFragment";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {
        // Inflates without attaching to the container; the fragment manager adds the returned
        // view.
        return layoutInflater.inflate(R.layout.fragment_start, viewGroup, false);
    }
}
