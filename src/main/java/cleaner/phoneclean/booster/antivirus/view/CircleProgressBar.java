/*
 * Draws a ring whose white arc covers the progress share of a full circle over a translucent
 * track; setProgressAnimated counts the arc up from 0.
 */
package cleaner.phoneclean.booster.antivirus.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0 to 100).
 */
public class CircleProgressBar extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgressAnimated(int progress, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(0, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                CircleProgressBar.this.progress = (Integer) animation.getAnimatedValue();
                CircleProgressBar.this.invalidate();
            }
        });
        // The final value is stored at once, so getProgress returns the target during the
        // animation while the drawn arc is still counting up.
        this.progress = progress;
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width, and the oval is inset by that amount; for example,
        // width 120 gives stroke 10 and an oval from 10 to 110.
        float stroke = getWidth() / 12f;
        this.paint.setStrokeWidth(stroke);
        this.rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        this.paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(this.rect, 0, 360, false, this.paint);
        this.paint.setColor(Color.WHITE);
        // The arc starts at the top (-90 degrees) and sweeps 3.6 degrees per unit, so 25 draws a
        // quarter ring.
        canvas.drawArc(this.rect, -90, this.progress * 3.6f, false, this.paint);
    }
}
