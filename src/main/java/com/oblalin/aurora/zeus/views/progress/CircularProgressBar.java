/*
 * Draws a ring fitted to the largest square inside the padding, with the arc drawn over a faint
 * full-circle track. setProgress clamps the value and calls invalidate, and onDraw then recomputes
 * the ring from the current size and padding. Because of that, the ring follows layout changes
 * without keeping any geometry state of its own.
 */
package com.oblalin.aurora.zeus.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring-shaped upload progress: a faint full track and an arc from the top, clockwise, covering
 * progress percent (0 to 100) of the ring.
 */
public class CircularProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so onDraw allocates no rectangle.
     */
    private final RectF ring = new RectF();
    private int progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp in pixels: at density 2 it is 6 px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.argb(64, 255, 255, 255));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped so the sweep never exceeds one turn: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the ring is inset by half the width to keep the
        // stroke inside the square.
        float inset = progressPaint.getStrokeWidth() / 2f;
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square along the longer side: a 200x100 view with no padding gives side 100,
        // left 50 and top 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2f;
        ring.set(left + inset, top + inset, left + side - inset, top + side - inset);
        canvas.drawOval(ring, trackPaint);
        // -90 degrees starts the arc at the top. Progress 25 sweeps 90 degrees, ending at the
        // right. The arc is drawn after the track so it lies on top.
        canvas.drawArc(ring, -90f, 360f * progress / 100f, false, progressPaint);
    }
}
