package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

/**
 * Image view with rounded corners, made by clearing the area outside a rounded rectangle after the
 * image is drawn.
 */
public class Simpplr_Round_Corner_ImageView_2dp extends AppCompatImageView {

	// MASK TECHNIQUE
	public final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Path clipPath;
	public int cornerRadius = 2;  // Default corner radius

	public Simpplr_Round_Corner_ImageView_2dp(Context context) {
		super(context);
		setupLayer(context);
	}

	public Simpplr_Round_Corner_ImageView_2dp(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupLayer(context);
	}

	public Simpplr_Round_Corner_ImageView_2dp(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupLayer(context);
	}

	public final void updateClipPath(int w, int h) {
		clipPath = new Path();

		RectF rectF = new RectF(0, 0, w, h);
		clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);

		// The inverse fill makes drawing this path clear only the corner pixels outside the
		// rounded rectangle.
		clipPath.setFillType(Path.FillType.INVERSE_WINDING);
	}

	public final void setupLayer(Context context) {
		// A software layer is needed so the CLEAR mode leaves the corners transparent instead of
		// painted black.
		ViewCompat.setLayerType(this, View.LAYER_TYPE_SOFTWARE, null);

		cornerRadius = Math.round(2 * context.getResources().getDisplayMetrics().density);

		clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	@Override
	public final void onDraw(Canvas canvas) {
		int saveCount = -1;
		if (canvas.isOpaque()) {
			// On an opaque canvas, CLEAR would have nothing transparent to show through, so the
			// drawing goes to an offscreen layer first, restored once the corners are cleared.
			saveCount = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), 0xFF, Canvas.ALL_SAVE_FLAG);
		}

		super.onDraw(canvas);

		// Draw the corner mask
		if (clipPath != null) {
			canvas.drawPath(clipPath, clipPaint);
		}

		if (saveCount != -1) {
			canvas.restoreToCount(saveCount);
		}
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw || h != oldh) {
			updateClipPath(w, h);
		}
	}

	/**
	 * The radius is in pixels; only the default of 2dp is converted for the screen density.
	 */
	public void setCornerRadius(int cornerRadiusPixels) {
		cornerRadius = cornerRadiusPixels;
		updateClipPath(getWidth(), getHeight()); // Update clipPath when corner radius changes
		invalidate(); // Request to redraw the view
	}

}
