/*
 * Binds a pattern-lock card inside a RecyclerView: a GestureLockWidget, the locked app's icon and
 * a tip line. On bind it reports the card, refreshes the icon and tip, puts the widget in compare
 * mode with the stored key, adds an ItemSlideHelper to the parent list and listens to PasswordData
 * preferences. Unbind undoes the helper and the listener, so bind and unbind must come in pairs.
 * ItemSlideHelper claims touches that start on the pattern and forwards them to the widget, so
 * drawing the pattern does not scroll the list.
 */
package cleaner.phoneclean.booster.antivirus.lock.screen.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.AdCardItem;
import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.AppFilters;
import cleaner.phoneclean.booster.antivirus.GestureCompareListener;
import cleaner.phoneclean.booster.antivirus.MenuMoreClickListener;
import cleaner.phoneclean.booster.antivirus.PackageIconLoader;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.ViewAttachRunnable;
import cleaner.phoneclean.booster.antivirus.lock.widget.GestureLockWidget;
import cleaner.phoneclean.booster.antivirus.lock.widget.LockStatus;
import cleaner.phoneclean.booster.antivirus.lock.widget.PasswordData;

import cleaner.phoneclean.booster.antivirus.R;
import com.talnero.cleanui.clean.feed.ui.base.BaseCardViewHolder;
import com.talnero.tools.core.utils.Utils;

/**
 * Password view holder
 */
public class PsPasswordViewHolder extends BaseCardViewHolder {
    public static final String TAG = "PsPasswordViewHolder";

    public String mPkgName;
    public String mTipText;

    public LockStateListener mListener;

    public int mScrollY = 0;
    public float mScrollPercent = 0;
    public GestureLockWidget mLockWidget;
    public ImageView mActionBar;
    public ImageView mIcon;
    public TextView mTip;

    public Animation mAnimation;

    public PsPasswordViewHolder(ViewGroup viewGroup, View itemView, String pkgName, String tipText) {
        super(itemView);

        // The parent must be a RecyclerView or this cast throws. ItemSlideHelper is later added to
        // it as a touch listener.
        mParent = (RecyclerView) viewGroup;
        mPkgName = pkgName;
        mTipText = tipText;

        mLockWidget = itemView.findViewById(R.id.ps_lock_widget);
        mLockWidget.setOnGestureCompareListener(mGestureCompareListener);
        mIcon = itemView.findViewById(R.id.icon);
        mTip = itemView.findViewById(R.id.ps_tip);
        initActionBar();
        initModeView();
        // Horizontal shake for the icon: -10 to 10 pixels at 30 ms per pass, repeated 10 times
        // with reversal. That makes 11 passes, about 330 ms, and updateTipView(true) plays it.
        mAnimation=new TranslateAnimation(-10, 10, 0, 0);
        mAnimation.setDuration(30);//设置动画持续时间
        mAnimation.setRepeatCount(10);
        mAnimation.setRepeatMode(Animation.REVERSE);
    }

    private void initActionBar() {

    }

    private void initModeView() {
        switchPatternView();
    }

    /**
     * Height is the longer screen side, minus the status bar when isSupport is true, minus a
     * bottom gap. For example, with a longer side of 800 and dp30 = 30, the gap is 30. If the
     * longer side is 480 or less, the gap is dp30 / 10, which is 3.
     */
    public static View inflateView(final ViewGroup viewGroup, boolean isAd) {
        Context context = viewGroup.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_ps_password, viewGroup, false);
        // Because inflate was given the parent with attachToRoot false, the root view already
        // carries layout params generated by that parent, which are edited below.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();

        int dp30 = (int) context.getResources().getDimension(R.dimen.ps_bottom_space);
        int bottomSpace = Math.max(Utils.getScreenWidth(context), Utils.getScreenHeight(context)) <= 480 ? dp30 / 10 : dp30;
        int height = Math.max(Utils.getScreenHeight(context), Utils.getScreenWidth(context)) -
                (isSupport() ? Utils.getStatusBarHeight(context) : 0) - bottomSpace;
        params.height = height;
        rootView.setLayoutParams(params);
        return rootView;
    }

    public static boolean isSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * x and y are raw screen coordinates. The widget's on-screen rectangle is checked first, then
     * the point is made widget-local for hitTest: with the widget at (100, 400), a touch at (150,
     * 450) becomes hitTest(50, 50). A touch outside the rectangle gives false without asking the
     * widget.
     */
    private boolean canSliding(int x, int y) {
        int[] locations = new int[2];

        mLockWidget.getLocationOnScreen(locations);

        Rect rect = new Rect(locations[0], locations[1],
                locations[0] + mLockWidget.getWidth(), locations[1] + mLockWidget.getHeight());

        if (rect.contains(x, y)) {
            return mLockWidget.hitTest(x - locations[0], y - locations[1]);
        } else {
            return false;
        }
    }

    private void switchMode(int mode) {
        // Only mode 0 changes anything; any other mode value leaves the widget as it is.
        if (mode == 0) {
            switchPatternMode();
        }
    }

    private void switchPatternMode() {

        // The null check keeps repeated binds from adding a second touch listener.
        // onUnbindViewHolder clears mHelper, so the next bind adds it again.
        if (mHelper == null) {
            mHelper = new ItemSlideHelper();
            mParent.addOnItemTouchListener(mHelper);
        }
        switchPatternView();
        // The key is reloaded from PasswordData on each call, before the widget is put in COMPARE
        // status.
        mLockWidget.setKey(PasswordData.getKey());
        mLockWidget.setLockStatus(LockStatus.COMPARE);
    }

    private void switchPatternView() {
        if (mLockWidget.getVisibility() != View.VISIBLE) {
            mLockWidget.setVisibility(View.VISIBLE);
        }
    }

    private void updatePackageView(String pkgName) {

        if (mIcon == null || mTip == null) {
            return;
        }
        // Clearing first stops a recycled holder from showing the previous app's icon and tip. A
        // null or empty package stops here with both left blank.
        mIcon.setImageBitmap(null);
        mTip.setText("");
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        TaskScheduler.execute(new PackageIconLoader(this, pkgName, itemView.getContext()));

    }

    /**
     * Picks the label in this order: a non-empty tipText; then the package installer string when
     * pkgName matches com.android.packageinstaller, ignoring case; then the entry's name; then
     * pkgName itself when entry is null. Example: a null tipText with pkgName
     * COM.ANDROID.PACKAGEINSTALLER yields R.string.package_installer.
     */
    public final String getPackageText(String pkgName, AppEntry entry, String tipText) {
        if (!TextUtils.isEmpty(tipText)) {
            return tipText;
        } else if ("com.android.packageinstaller".equalsIgnoreCase(pkgName)) {
            return itemView.getContext().getString(R.string.package_installer);
        } else {
            if (entry == null) {
                return pkgName;
            }
            return entry.getName();
        }
    }

    public void updatePortal(String pkgName, String tipText) {
        mPkgName = pkgName;
        mTipText = tipText;
        updatePackageView(mPkgName);
    }

    public void updateTheme() {
        if (mLockWidget != null) {
            mLockWidget.refreshTheme();
        }
    }

    public void setOnGestureCompareListener(LockStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(AdCardItem cardItem) {
        AppFilters.getInstance().reportCardShow(cardItem, mPageType, getAdapterPosition());

        updatePackageView(mPkgName);
        switchPatternMode();
        PasswordData.getPreferences().registerOnSharedPreferenceChangeListener(mSettingDataListener);
        Log.d("PASS", "Add touch listener!");
    }

    public void hidePopupMenu() {

    }

    @Override
    public void onUnbindViewHolder() {
        // Mirrors onBindViewHolder. It removes the touch helper and nulls it so switchPatternMode
        // adds a fresh one on the next bind, then unregisters the preference listener.
        if (mHelper != null) {
            Log.d("PASS", "Remove touch listener!");
            mParent.removeOnItemTouchListener(mHelper);
            mHelper = null;
        }
        PasswordData.getPreferences().unregisterOnSharedPreferenceChangeListener(mSettingDataListener);
        mIcon.setImageBitmap(null);
    }

    public void hideGuardView() {

    }

    @Override
    public void onViewAttachedToWindow() {
        itemView.postDelayed(new ViewAttachRunnable(this), 10L);
    }


    public void updateTipView(boolean isAdd) {
        if(isAdd == true){
            mIcon.startAnimation(mAnimation);
        }
    }

    public interface LockStateListener {

        void onLockStateChanged(boolean lockState, boolean animated);

    }

    public void updateView(int scrollY, float scrollPercent) {
        // Clamps the percent into 0..1: 1.3 is stored as 1.0 and -0.2 as 0. scrollY is stored
        // unchanged.
        if (scrollPercent > 1.0f) {
            scrollPercent = 1.0f;
        } else if (scrollPercent < 0) {
            scrollPercent = 0;
        }

        mScrollY = scrollY;
        mScrollPercent = scrollPercent;
    }

    public GestureLockWidget.OnGestureCompareListener mGestureCompareListener = new GestureCompareListener(this);

    public View.OnClickListener mMenuMoreListener = new MenuMoreClickListener(this);

    /**
     * These null initialisers run before the constructor body, so the RecyclerView assigned there
     * is kept.
     */
    public RecyclerView mParent = null;
    /**
     * Non-null only between switchPatternMode and onUnbindViewHolder. While it is non-null, it is
     * registered on mParent.
     */
    public ItemSlideHelper mHelper = null;

    /**
     * Forwards touches on the lock pattern to the widget so the list does not scroll
     */
    public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

        public static final String TAG = "ItemSwipeHelper";

        public boolean mIsSliding = false;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent e) {
            Log.d(TAG, "onInterceptTouchEvent: " + e.getAction());

            final int action = MotionEventCompat.getActionMasked(e);

            // While the list is dragging or settling, touches are never claimed, so a scroll in
            // progress is not turned into a pattern gesture.
            if (parent.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return false;
            }

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The DOWN decides for the whole gesture: true makes RecyclerView send the
                    // following events to onTouchEvent instead of scrolling. MOVE repeats that
                    // decision, and every other action returns false.
                    mIsSliding = canSliding((int) e.getRawX(), (int) e.getRawY());
                    return mIsSliding;
                case MotionEvent.ACTION_MOVE:
                    return mIsSliding;
            }

            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView parent, MotionEvent e) {
            Log.d(TAG, "onTouchEvent: " + e.getAction());
            if (!mIsSliding) {
                return;
            }

            int[] locations = new int[2];

            mLockWidget.getLocationOnScreen(locations);
            MotionEvent event = MotionEvent.obtain(e);
            // The copy is moved into widget-local coordinates: the raw screen position minus the
            // widget's screen origin.
            event.setLocation(e.getRawX() - locations[0], e.getRawY() - locations[1]);

            mLockWidget.onTouchEvent(event);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Kept in a field so that registration and unregistration use the same instance.
     * SharedPreferences holds change listeners only weakly, so the field also keeps it alive.
     */
    public SettingDataListener mSettingDataListener = new SettingDataListener();

    public class SettingDataListener implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            Log.d("PasswordDataListener", "key = " + key );
            // A new password reloads the widget key, and a new lock mode goes through switchMode.
            // A new security answer only calls initActionBar.
            if (key.equals("KEY_LOCK_PASSWORD")) {
                mLockWidget.setKey(PasswordData.getKey());
                initActionBar();
            } else if (key.equals("key_lock_mode")) {
                switchMode(PasswordData.getLockMode());
               initActionBar();
            } else if (key.equals("key_security_answer")) {
                initActionBar();
            }
        }
    }

}
