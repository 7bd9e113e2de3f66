/*
 * Lays out every child at the pager's full size in one column, child i starting at i times the
 * height, and moves between them by changing scroll Y. onInterceptTouchEvent claims a gesture once
 * it passes the touch slop, or at once if it starts during a running scroll. onTouchEvent then
 * follows the finger, clamped to the pages, and picks a page on release. setCurrentItem clamps the
 * index and starts a 300 ms Scroller animation that run drives frame by frame. The listener hears
 * only of actual page changes.
 */
package cleaner.phoneclean.booster.antivirus.lock.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages stacked top to bottom, each as large as the pager. A vertical drag scrolls them; on release
 * the pager settles on the nearest page, or the next one in a fling's direction.
 */
public class VerticalViewPager extends ViewGroup implements Runnable {
    public final Scroller mScroller;
    public final int mTouchSlop;
    public VelocityTracker mVelocityTracker;
    public float mDownY;
    /**
     * Y of the last handled event, so each move scrolls only by the distance since the previous
     * one.
     */
    public float mMoveY;
    public boolean mDragging;
    /**
     * Updated as soon as a settle starts, not when its scroll ends.
     */
    public int mCurrentItem;
    public OnPageChangeListener mOnPageChangeListener;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mScroller = new Scroller(context);
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.mOnPageChangeListener = listener;
    }

    public int getCurrentItem() {
        return this.mCurrentItem;
    }

    public void smoothScrollTo(int x, int y) {
        // Stopping any running scroll first makes the new one start from where the view is now.
        this.mScroller.forceFinished(true);
        this.mScroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), y - getScrollY(), 300);
        postOnAnimation(this);
    }

    public void setCurrentItem(int item) {
        // With no children, min gives -1 and max raises it to 0. For example, with 3 pages, item 5
        // becomes 2.
        item = Math.max(0, Math.min(item, getChildCount() - 1));
        smoothScrollTo(0, item * getHeight());
        // The scroll runs even when the page is unchanged, so a drag released partway springs back
        // to it.
        if (item != this.mCurrentItem) {
            this.mCurrentItem = item;
            if (this.mOnPageChangeListener != null) {
                this.mOnPageChangeListener.onPageSelected(item);
            }
        }
    }

    @Override
    public void run() {
        if (this.mScroller.computeScrollOffset()) {
            scrollTo(this.mScroller.getCurrX(), this.mScroller.getCurrY());
            // Reposts itself each frame until computeScrollOffset reports the scroll finished.
            postOnAnimation(this);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured at exactly the pager's size, which matches the slots onLayout
        // gives.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For example, with height 1000, child 2 spans from 2000 to 3000.
            child.layout(0, i * (b - t), r - l, (i + 1) * (b - t));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.mDownY = this.mMoveY = event.getY();
            // A touch that lands while a settle is animating is claimed at once, so the user can
            // catch the moving page.
            this.mDragging = !this.mScroller.isFinished();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - this.mDownY) > this.mTouchSlop) {
            this.mDragging = true;
        }
        return this.mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.mVelocityTracker == null) {
            this.mVelocityTracker = VelocityTracker.obtain();
        }
        this.mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.mScroller.forceFinished(true);
                this.mDownY = this.mMoveY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The scroll range runs from 0 to (count - 1) times the height. The max with 0
                // covers an empty pager.
                int max = Math.max(0, (getChildCount() - 1) * getHeight());
                // A finger moving up gives a positive difference, which scrolls toward later
                // pages.
                scrollTo(0, Math.max(0, Math.min(max, getScrollY() + (int) (this.mMoveY - event.getY()))));
                this.mMoveY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = this.mVelocityTracker.getYVelocity();
                // Picks the nearest page by adding half a height. For example, with height 1000
                // and scrollY 1600, 2600 / 1000 gives page 2.
                int page = getHeight() == 0 ? 0 : (getScrollY() + getHeight() / 2) / getHeight();
                // Past 1000 pixels per second, speed overrides position. An upward fling (negative
                // velocity) goes one page past mCurrentItem and a downward one goes one page back.
                // setCurrentItem clamps the ends.
                if (Math.abs(velocity) > 1000) {
                    page = velocity < 0 ? this.mCurrentItem + 1 : this.mCurrentItem - 1;
                }
                setCurrentItem(page);
                // Recycling and nulling the tracker makes the next gesture obtain a fresh one.
                this.mVelocityTracker.recycle();
                this.mVelocityTracker = null;
                this.mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
