/*
 * Hosts the recommendation feed below the result. newInstance packs the portal and two flags into
 * the arguments, onCreate unpacks them, and onViewCreated hands them to SecurityFeedView.showFeed.
 * onDestroy releases the view's RecyclerView state.
 */
package cleaner.phoneclean.booster.antivirus.security.complete.feed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cleaner.phoneclean.booster.antivirus.R;

import com.talnero.base.fragment.BaseFragment;

@SuppressLint("ModuleApiLint")
public class SecurityFeedFragment extends BaseFragment {

    public static final String KEY_PORTAL = "key_portal";
    public SecurityFeedView mFeedView;
    public String mPortal;
    public boolean mIsShowClean;
    public boolean mIsSecondEnter;


    private void initView(View view) {
        mFeedView = view.findViewById(R.id.card_list_container);
        // The clean flag is passed as true only when coming from a clean and not on a second
        // entry, e.g. from clean on a second entry gives false.
        mFeedView.showFeed(mIsShowClean && !mIsSecondEnter, "SecurityFeed");
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.new_card_feed_container;
    }

    public static Fragment newInstance(String portal, boolean fromClean, boolean isSecondEnter) {
        Fragment fragment = new SecurityFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PORTAL, portal);
        bundle.putBoolean("is_clean", fromClean);
        bundle.putBoolean("is_second", isSecondEnter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, so newInstance is required.
        Bundle args = getArguments();
        mPortal = args.getString(KEY_PORTAL);
        mIsShowClean = args.getBoolean("is_clean");
        mIsSecondEnter = args.getBoolean("is_second");
    }

    @Override
    public void onDestroy() {
        // mFeedView is null if the view was never created.
        if (mFeedView != null) {
            mFeedView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
}
