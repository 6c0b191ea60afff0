/*
 * Combines square measuring with rounded corners. onMeasure makes the height match the width.
 * After the image is drawn, a CLEAR paint erases the area outside a rounded rectangle covering the
 * view. The path is rebuilt on size changes and by setCornerRadius, and initialize sets up the
 * software layer and clearing paint.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

/**
 * Adding Rounded corners to imageView
 */
public class SquareImageView_ImageView_2dp extends AppCompatImageView {
    public final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path clipPath;
    /**
     * Used as 2 pixels as-is, with no density scaling.
     */
    public int cornerRadius = 2;


    ///////////////////////////////////////////////////////////////////////////
    // Contructors
    ///////////////////////////////////////////////////////////////////////////


    public SquareImageView_ImageView_2dp(Context context) {
        super(context);
        initialize(context);
    }

    public SquareImageView_ImageView_2dp(Context context, AttributeSet attrs){
        super(context, attrs);
        initialize(context);
    }

    public SquareImageView_ImageView_2dp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public final void buildClipPath(final int width, final int height) {
        clipPath = new Path();
        RectF clipRect = new RectF(0f, 0f, width, height);
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Inverse winding fills only the part of the view outside the rounded rectangle, so the
        // CLEAR paint erases just the corners.
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    public final void initialize(final Context context) {
        // A software layer gives the view an offscreen bitmap in which the CLEAR paint erases
        // corner pixels.
        ViewCompat.setLayerType(this, LAYER_TYPE_SOFTWARE, null);

        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        clipPaint.setXfermode(mode);

    }


    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilds only when the size actually changed.
        if ((w != oldw) || (h != oldh)) {
            this.buildClipPath(w, h);
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Passes the width spec for both dimensions, so the height is measured under the width's
        // limits.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        final int measuredWidth = getMeasuredWidth();
        // Example: a measured 240 by 200 becomes 240 by 240; an already square result is left as
        // is.
        if (measuredWidth != getMeasuredHeight()) {
            setMeasuredDimension(measuredWidth, measuredWidth);
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        int saveCount = -1;
        // On an opaque canvas, an offscreen layer is opened so the cleared corners can become
        // transparent; it is restored after clearing.
        if (canvas.isOpaque()) {
            saveCount = canvas.saveLayerAlpha(0, 0,
                                  getWidth(), getHeight(),
                                  0xFF,
                                  Canvas.ALL_SAVE_FLAG);
        }

        super.onDraw(canvas);

        if (clipPath != null) {
            // Drawn after the image so only the image's corner pixels are cleared; skipped until a
            // path exists.
            canvas.drawPath(clipPath, clipPaint);
        }

        if (saveCount != -1) {
            canvas.restoreToCount(saveCount);
        }
    }

    public void setCornerRadius(final int radius) {
        this.cornerRadius = radius;

        // Uses the current size, 0 by 0 before layout; onSizeChanged rebuilds the path with the
        // real size afterwards.
        buildClipPath(getWidth(), getHeight());

        invalidate();
    }

}
