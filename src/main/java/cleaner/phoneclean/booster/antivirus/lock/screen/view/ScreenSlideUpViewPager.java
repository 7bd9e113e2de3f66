/*
 * Extends VerticalViewPager with slide views. On every ACTION_DOWN it records whether the touch
 * landed on one of mSlideViews, and which one; this only counts on the first page. startAutoSlide
 * runs a 300 ms animator from 0 to mSlideThreshold with mAutoSliding set. onScrollChanged sends
 * the pager back to the top once the scroll reaches the threshold, and clears the flag at 0.
 * Helper listeners built from this pager read its state through the static accessors.
 */
package cleaner.phoneclean.booster.antivirus.lock.screen.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import cleaner.phoneclean.booster.antivirus.PageChangeListener;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.ScrollAnimationListener;
import cleaner.phoneclean.booster.antivirus.SlideClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ModuleApiLint")
public class ScreenSlideUpViewPager extends VerticalViewPager {
    // last y position
    public float        mLastY;
    // last click time
    public long         mLastClickTime          = 0;
    // slide threshold value
    public int          mSlideThreshold;
    // auto sliding flag
    public boolean      mAutoSliding            = false;
    // slide view
    public View         mCurrentSlideView;
    // hit test slide view
    public boolean      mTouchOnSlideView       = false;
    // slide ratio
    public float        mSlideRatio             = 0.2f;
    // slide views
    public List<View>   mSlideViews             = new ArrayList<>();
    // slide listeners
    public List<SlideListener> mSlideListeners  = new ArrayList<>();

    public ScreenSlideUpViewPager(Context context) {
        super(context);
        initView();
    }

    public ScreenSlideUpViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Returns the value it stores, so it can be used inside an expression.
     */
    public static float setLastY(ScreenSlideUpViewPager pager, float lastY) {
        pager.mLastY = lastY;
        return lastY;
    }

    public static View getCurrentSlideView(ScreenSlideUpViewPager pager) {
        return pager.mCurrentSlideView;
    }

    public static boolean isFastClick(ScreenSlideUpViewPager pager) {
        return pager.checkFastClick();
    }

    public static List<SlideListener> getSlideListeners(ScreenSlideUpViewPager pager) {
        return pager.mSlideListeners;
    }

    /**
     * init view
     */
    public final void initView() {
        // mPageChangeListener already exists here, since field initialisers run before the
        // constructor body calls initView.
        mSlideThreshold = getResources().getDimensionPixelSize(R.dimen.slide_threshold);
        setOnPageChangeListener(mPageChangeListener);
    }

    /**
     * check fast click
     *
     * @return true or false
     */
    public final boolean checkFastClick() {
        // mLastClickTime is updated on every call, so each call compares with the one before. The
        // first call measures the gap from 0 and returns false. Calls at 1000 and 1300 ms give 300
        // < 500, which is true; a third call at 1900 gives 600, which is false.
        try {
            long currentClickTime = System.currentTimeMillis();
            long timeSpace = currentClickTime - mLastClickTime;
            mLastClickTime = currentClickTime;
            if (timeSpace < 500) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * auto involve slide
     */
    public void startAutoSlide() {

        mAutoSliding = true;

        final int startValue = getScrollY();

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, mSlideThreshold).setDuration(300L);
        animator.addUpdateListener(new ScrollAnimationListener(this, startValue));
        animator.start();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // During an auto slide, any scroll at or past the threshold sends the pager back to the
        // top. Reaching top 0 then ends the auto slide; a scroll to 0 before the threshold is
        // reached also clears the flag.
        if (mAutoSliding) {
            if (t >= mSlideThreshold) {
                Log.d("SlideUpViewPager", "top: " + t + ", old top: " + oldt);
                smoothScrollTo(0, 0);
            }
        }

        if (mAutoSliding && t == 0) {
            mAutoSliding = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The hit test runs once per gesture, at ACTION_DOWN, and later events reuse
        // mTouchOnSlideView. Every event is still passed on to normal dispatch.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchOnSlideView = hitTestSlideViews(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * hit test slide views
     *
     * @param event event
     * @return true or false
     */
    public final boolean hitTestSlideViews(MotionEvent event) {
        if (getCurrentItem() != 0) {
            return false;
        }

        // Event coordinates are relative to this pager, matching the rectangles from
        // getRectInAncestor. Views are tried in list order, and the first hit becomes
        // mCurrentSlideView; a miss leaves mCurrentSlideView as it was.
        int x = (int) event.getX();
        int y = (int) event.getY();
        Log.d("SlideUpViewPager", "event pos: " + x + ", " + y);
        for (View view : mSlideViews) {
            Rect rect = getRectInAncestor(view, this);
            Log.d("SlideUpViewPager", "view rect: " + rect.toString());
            if (rect.contains(x, y)) {
                Log.d("SlideUpViewPager", "contains: true");
                mCurrentSlideView = view;
                return true;
            }
        }
        Log.d("SlideUpViewPager", "contains: false");
        return false;
    }

    /**
     * is touch on slide view
     *
     * @param pager pager
     * @return true or false
     */
    public static boolean isTouchOnSlideView(ScreenSlideUpViewPager pager) {
        return pager.mTouchOnSlideView;
    }

    /**
     * Add slide listener
     *
     * @param listener listener
     */
    public void addSlideListener(SlideListener listener) {
        // Null listeners and ones already present (compared by equals) are ignored, so each
        // listener is stored once.
        if (listener == null || mSlideListeners.contains(listener)) {
            return;
        }
        mSlideListeners.add(listener);
    }

    /**
     * get rect in ancestor
     *
     * @param view view
     * @param ancestor ancestor
     * @return new Rect
     */
    public static Rect getRectInAncestor(View view, View ancestor) {
        // Adds the left and top of each parent between the view and the ancestor. It stops at the
        // ancestor, whose own offset is excluded, or at the first parent that is not a View.
        // Example: a view at (10, 20) in a parent at (0, 300) inside the pager gives Rect(10, 320,
        // 10 + width, 320 + height). If ancestor is not above the view, offsets all the way to the
        // root are summed.
        int left = view.getLeft();
        int top = view.getTop();

        for(ViewParent parent = view.getParent(); parent != null && parent instanceof View; parent = parent.getParent()) {
            View parentView = (View) parent;
            if(parentView.equals(ancestor)) {
                break;
            }
            left += parentView.getLeft();
            top += parentView.getTop();
        }
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    public VerticalViewPager.OnPageChangeListener mPageChangeListener = new PageChangeListener(this);
    public View.OnClickListener mSlideClickListener         = new SlideClickListener(this);

    /**
     * slide listener
     */
    public interface SlideListener {

        /**
         * when slide start
         *
         * @param slidingView sliding view
         */
        void onSlideStart(View slidingView);

        /**
         * when slide ended
         *
         * @param slideView slide view
         */
        void onSlideEnd(View slideView);
    }
}
