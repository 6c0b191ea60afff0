/*
 * Keeps an image view's sides in a set ratio, with either width or height leading. The constructor
 * reads the ratio, an on/off flag and the leading side from attributes. onMeasure lets the parent
 * measure first, then derives the other side from the ratio. The setters change the same fields
 * and request layout so the next measure pass uses them.
 */
package com.oblalin.aurora.commons.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

import app.util3.CoroutineLauncher;

public class AspectRatioImageViewWithCorner extends ShapeableImageView {
    public float aspectRatio;
    public boolean aspectRatioEnabled;
    public int dominantMeasurement;

    public AspectRatioImageViewWithCorner(Context context) {
        this(context, null);
    }

    public AspectRatioImageViewWithCorner(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices 0 to 2 below must follow the order of entries in CoroutineLauncher.ASPECT_RATIO_ATTRS.
        final TypedArray a = context.obtainStyledAttributes(attrs, CoroutineLauncher.ASPECT_RATIO_ATTRS);
        // Defaults: ratio 1.0, disabled, width leading.
        aspectRatio = a.getFloat(0, 1.0f);
        aspectRatioEnabled = a.getBoolean(1, false);
        // This value is not checked here, so anything other than 0 or 1 makes onMeasure throw once
        // the ratio is enabled.
        dominantMeasurement = a.getInt(2, 0 /*width*/);
        a.recycle();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public boolean getAspectRatioEnabled() {
        return aspectRatioEnabled;
    }

    public int getDominantMeasurement() {
        return dominantMeasurement;
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int calculatedWidth;
        int calculatedHeight;
        if (!aspectRatioEnabled) {
            return;
        }

        switch (dominantMeasurement) {
            case 0: {
                // A width of 300 with ratio 1.5 gives height 200. The int cast truncates, so width
                // 100 with ratio 3 gives 33.
                calculatedWidth = getMeasuredWidth();
                calculatedHeight = (int) (calculatedWidth / aspectRatio);
                break;
            }
            case 1: {
                calculatedHeight = getMeasuredHeight();
                // A height of 200 with ratio 1.5 gives width 300.
                calculatedWidth = (int) (calculatedHeight * aspectRatio);
                break;
            }
            default: {
                throw new IllegalStateException("Unknown measurement with ID " + dominantMeasurement);
            }
        }

        // This replaces the parent's measured size, and the derived side is not clamped to the
        // measure spec.
        setMeasuredDimension(calculatedWidth, calculatedHeight);
    }

    public void setAspectRatio(final float ratio) {
        this.aspectRatio = ratio;
        // onMeasure ignores the ratio while disabled, so no layout is needed then.
        if (aspectRatioEnabled) {
            requestLayout();
        }
    }

    public void setAspectRatioEnabled(final boolean enabled) {
        this.aspectRatioEnabled = enabled;
        requestLayout();
    }

    public void setDominantMeasurement(final int measurement) {
        // Only 0 (width) and 1 (height) match the cases handled in onMeasure.
        if (measurement != 0 && measurement != 1) {
            throw new IllegalArgumentException("Invalid measurement type.");
        }
        this.dominantMeasurement = measurement;
        requestLayout();
    }
}
