/*
 * Draws a progress gauge. setProgress and setFirstText store their value and invalidate, and
 * onDraw then paints a faint full track, a white arc over the filled share, and the text with a
 * percent sign at the centre. Both paints are reused on every pass, and the arc paint is
 * recoloured twice per draw.
 */
package com.talnero.cleanui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270-degree arc filled to the progress (0-100), with a text in its middle.
 */
public class ArcProgressBar extends View {
    public static final float SWEEP = 270f;
    public final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF mOval = new RectF();
    public int mProgress;
    public String mFirstText = "";

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        this.mArcPaint.setStyle(Paint.Style.STROKE);
        // Stroke width and text size are in dp scaled by density, so at density 2 the stroke is 16
        // px and the text 56 px.
        this.mArcPaint.setStrokeWidth(8 * density);
        this.mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mTextPaint.setColor(Color.WHITE);
        this.mTextPaint.setTextAlign(Paint.Align.CENTER);
        this.mTextPaint.setTextSize(28 * density);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 draws as a full arc and -5 as an empty one.
        this.mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setFirstText(String text) {
        this.mFirstText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by the whole stroke width keeps the round-capped stroke inside the
        // view's bounds.
        float inset = this.mArcPaint.getStrokeWidth();
        this.mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        this.mArcPaint.setColor(0x55FFFFFF);
        canvas.drawArc(this.mOval, 135f, SWEEP, false, this.mArcPaint);
        this.mArcPaint.setColor(Color.WHITE);
        // 135 degrees is the lower left; progress 40 gives a sweep of 270 * 40 / 100 = 108
        // degrees.
        canvas.drawArc(this.mOval, 135f, SWEEP * this.mProgress / 100f, false, this.mArcPaint);
        canvas.drawText(this.mFirstText + "%", getWidth() / 2f, getHeight() / 2f + this.mTextPaint.getTextSize() / 3f, this.mTextPaint);
    }
}
