/*
 * Records the points touched during one gesture in mPath, in order and without repeats. On finger
 * up or cancel it turns them into a digit string, clears the path and reports the string to the
 * listener with a match flag. The string is compared with mKey only in COMPARE status. onDraw
 * draws the nine circles, enlarging the chosen ones. When the trail is on, it also draws lines
 * between chosen points and from the last one to the finger. refreshTheme rereads the trail
 * setting and the point colour.
 */
package cleaner.phoneclean.booster.antivirus.lock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cleaner.phoneclean.booster.antivirus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 pattern pad. Each point is the centre of a third of the width and height; a drawn pattern
 * is the indexes (0-8, row by row) of the points it passed, in order.
 */
public class GestureLockWidget extends View {
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Integer> mPath = new ArrayList<>();
    public float mTouchX;
    public float mTouchY;
    /**
     * Compared only in COMPARE status. It stays empty until setKey is called.
     */
    public String mKey = "";
    public LockStatus mLockStatus = LockStatus.NORMAL;
    /**
     * Taken from PasswordData.isGestureEnabled. When false, the pattern is still recorded, but no
     * chosen point or line is drawn.
     */
    public boolean mShowTrail = true;
    public OnGestureCompareListener mListener;

    public GestureLockWidget(Context context) {
        this(context, null);
    }

    public GestureLockWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mPaint.setStrokeWidth(8f);
        refreshTheme();
    }

    public interface OnGestureCompareListener {
        /**
         * A finished pattern; matched tells, in COMPARE status, whether it is the key.
         */
        void onGestureFinished(String key, boolean matched);
    }

    public void setOnGestureCompareListener(OnGestureCompareListener listener) {
        this.mListener = listener;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setLockStatus(LockStatus status) {
        this.mLockStatus = status;
    }

    public void refreshTheme() {
        this.mShowTrail = PasswordData.isGestureEnabled();
        this.mPaint.setColor(ContextCompat.getColor(getContext(), R.color.lock_point));
        invalidate();
    }

    public float pointX(int index) {
        // The column is index % 3. For example, with width 300, index 5 is column 2, so x = 2.5 *
        // 100 = 250.
        return (index % 3 + 0.5f) * getWidth() / 3f;
    }

    public float pointY(int index) {
        // Integer division gives the row. For example, index 5 is row 1, so with height 300, y =
        // 1.5 * 100 = 150.
        return (index / 3 + 0.5f) * getHeight() / 3f;
    }

    /**
     * The point under (x, y), or -1.
     */
    public int pointAt(float x, float y) {
        // The hit radius is an eighth of the smaller side, twice the drawn radius but under half
        // the point spacing, so at most one point matches. For example, a 300 px square gives 37.5
        // px.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        for (int i = 0; i < 9; i++) {
            if (Math.hypot(x - pointX(i), y - pointY(i)) <= radius) {
                return i;
            }
        }
        return -1;
    }

    public boolean hitTest(int x, int y) {
        return pointAt(x, y) >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.mTouchX = event.getX();
        this.mTouchY = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts from an empty path.
            this.mPath.clear();
        }
        int point = pointAt(this.mTouchX, this.mTouchY);
        // A point already in the path is not added again. A point the finger skips over without
        // touching is not added either.
        if (point >= 0 && !this.mPath.contains(point)) {
            this.mPath.add(point);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            StringBuilder key = new StringBuilder();
            // For example, touching top-left, centre, then bottom-right gives "048".
            for (int index : this.mPath) {
                key.append(index);
            }
            this.mPath.clear();
            // A gesture that touched no point reports nothing.
            if (key.length() > 0 && this.mListener != null) {
                this.mListener.onGestureFinished(key.toString(),
                        this.mLockStatus == LockStatus.COMPARE && key.toString().equals(this.mKey));
            }
        }
        invalidate();
        // Returning true receives all later events of the gesture.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 16f;
        for (int i = 0; i < 9; i++) {
            boolean chosen = this.mShowTrail && this.mPath.contains(i);
            // Unchosen points draw at alpha 110, chosen ones at full alpha and 1.4 times the
            // radius.
            this.mPaint.setAlpha(chosen ? 255 : 110);
            canvas.drawCircle(pointX(i), pointY(i), chosen ? radius * 1.4f : radius, this.mPaint);
        }
        if (!this.mShowTrail || this.mPath.isEmpty()) {
            return;
        }
        this.mPaint.setAlpha(255);
        for (int i = 1; i < this.mPath.size(); i++) {
            canvas.drawLine(pointX(this.mPath.get(i - 1)), pointY(this.mPath.get(i - 1)),
                    pointX(this.mPath.get(i)), pointY(this.mPath.get(i)), this.mPaint);
        }
        int last = this.mPath.get(this.mPath.size() - 1);
        // This open segment follows the finger. After finger up the path is already empty, so the
        // segment disappears with the finished gesture.
        canvas.drawLine(pointX(last), pointY(last), this.mTouchX, this.mTouchY, this.mPaint);
    }
}
