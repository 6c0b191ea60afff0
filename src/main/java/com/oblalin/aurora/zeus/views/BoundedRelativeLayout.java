/*
 * Limits only the width it offers its children, by tightening the width measure spec before
 * RelativeLayout measures them. The height spec is passed on unchanged, and changing the bound
 * requests a new layout pass.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that never grows wider than its bounded width (set in pixels; 0 means unbounded),
 * so content stays readable on wide tablet screens.
 */
public class BoundedRelativeLayout extends RelativeLayout {

    private int boundedWidth;

    public BoundedRelativeLayout(Context context) {
        super(context);
    }

    public BoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getBoundedWidth() {
        return boundedWidth;
    }

    public void setBoundedWidth(int boundedWidth) {
        this.boundedWidth = boundedWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The spec is rewritten only when a positive bound is smaller than the width on offer:
        // 1200 px offered with a bound of 800 measures as 800 px in the same mode.
        if (boundedWidth > 0 && boundedWidth < measuredWidth) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            // UNSPECIFIED would let the size be disregarded, so it becomes AT_MOST, which makes
            // the bound a ceiling.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(boundedWidth, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
