/*
 * An image view kept at a 3:2 width-to-height shape: after normal measurement it keeps the
 * measured width and forces the height to two thirds of it, whatever the height spec asked for.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RectangleImageView extends AppCompatImageView {

    public RectangleImageView(Context context) {
        super(context);
    }

    public RectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // The division happens before the multiplication, so the height is rounded down: a width
        // of 300 gives 200, and a width of 100 gives 33 * 2 = 66.
        setMeasuredDimension(width, width / 3 * 2);

    }
}
