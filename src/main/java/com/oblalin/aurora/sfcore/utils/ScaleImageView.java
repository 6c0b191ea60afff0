/*
 * Image view that keeps the drawable's aspect ratio when one side of the measure spec is zero,
 * deriving the other side from the drawable's intrinsic width and height. With no drawable it
 * measures to zero. Any exception is logged, and the view then falls back to the standard
 * ImageView measurement.
 */
package com.oblalin.aurora.sfcore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import util.AppUtils;

public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Drawable drawable = getDrawable();

            if (drawable == null) {
                setMeasuredDimension(0, 0);
            } else {
                int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
                // Only the size is read, not the spec mode, so an UNSPECIFIED spec with size 0
                // counts as an unset dimension.
                int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
                //Neither dimension is set, keep the zero size
                if (measuredHeight == 0 && measuredWidth == 0) {
                    setMeasuredDimension(measuredWidth, measuredHeight);
                } else if (measuredHeight == 0) {
                    //Width set to full, adjust height proportionally
                    int height = measuredWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                    // Example: width 300 with a 200x100 drawable gives 300*100/200 = 150; integer
                    // division rounds down.
                    setMeasuredDimension(measuredWidth, height);
                } else if (measuredWidth == 0) {
                    //Height set to full, adjust width proportionally
                    int width = measuredHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                    // Example: height 300 with a 200x100 drawable gives 300*200/100 = 600.
                    setMeasuredDimension(width, measuredHeight);
                } else {
                    //Both are set, use the values provided
                    setMeasuredDimension(measuredWidth, measuredHeight);
                }
            }
        } catch (Exception pEx) {
            // A drawable with zero intrinsic width or height makes the division throw
            // ArithmeticException, which ends up here.
            AppUtils.logException(pEx);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
