/*
 * Shows a byte size as a number and a unit in two TextViews, which bindViews has to find first;
 * setting a size before that throws NullPointerException. shownSize records what is on screen, and
 * animateSize counts from it to the target over 800 ms, each frame going through setSize. At most
 * one animator runs, because every immediate set and every new animation cancels the one before.
 */
package cleaner.phoneclean.booster.antivirus;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A size written as a number and a unit in two text views, set at once or counted up to.
 */
public class BaseSizeBar extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {
    public TextView sizeTextView;
    public TextView unitTextView;
    public ValueAnimator animator;
    public long shownSize;

    public BaseSizeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViews(Context context, int sizeId, int unitId) {
        this.sizeTextView = findViewById(sizeId);
        this.unitTextView = findViewById(unitId);
    }

    public void setSize(long size) {
        this.shownSize = size;
        // SizeFormatter's output must hold a space between number and unit; with none, parts[1]
        // throws ArrayIndexOutOfBoundsException.
        String[] parts = SizeFormatter.format(size).split(" ");
        this.sizeTextView.setText(parts[0]);
        this.unitTextView.setText(parts[1]);
    }

    public void setSizeNow(long size) {
        cancel();
        setSize(size);
    }

    public void animateSize(long size) {
        animateSize(size, 0L);
    }

    /** Counts up after a short pause. */
    public void animateSizeWithEffect(long size) {
        animateSize(size, 300L);
    }

    public void animateSize(long size, long delay) {
        cancel();
        // Starts from the value now shown, so a cancelled count resumes from its last frame. The
        // value passes through float, so above 16,777,216 not every byte count can appear.
        this.animator = ValueAnimator.ofFloat(this.shownSize, size);
        this.animator.setDuration(800L);
        this.animator.setStartDelay(delay);
        this.animator.addUpdateListener(this);
        this.animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The boxed Float is unboxed and truncated toward zero, so 1234.9 shows as 1234.
        setSize((long) (float) (Float) animation.getAnimatedValue());
    }

    public void cancel() {
        if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
    }

    public void reset() {
        setSizeNow(0L);
    }
}
