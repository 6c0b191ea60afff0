/*
 * An image view whose height is forced to two thirds of its measured width, whatever the height
 * spec says.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RectangleImageView extends AppCompatImageView {


	public RectangleImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public RectangleImageView(final Context context) {
		super(context);
	}

	public RectangleImageView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = getMeasuredWidth();
		// The division happens before the multiplication and truncates first: a width of 101 gives
		// 33*2 = 66, not 67.
		setMeasuredDimension(width, width/3*2);
	}

}
