/*
 * Draws an image with rounded corners by erasing, after the normal image draw, everything outside
 * a rounded rectangle that fills the view. initialize sets up a software layer and a CLEAR paint.
 * onSizeChanged and setCornerRadius rebuild the corner path, and onDraw paints that path with the
 * clearing paint over the image. The radius defaults to 2dp converted to pixels for the screen
 * density.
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

public class Simpplr_Round_Corner_ImageView_2dp extends AppCompatImageView {
    public final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the first size change or setCornerRadius call; onDraw skips the clearing while it
     * is null.
     */
    public Path clipPath;
    /**
     * Used directly as pixels in addRoundRect; initialize converts the default of 2dp into pixels
     * for the current screen density.
     */
    public int cornerRadius = 2;

    ///////////////////////////////////////////////////////////////////////////
    // Contructors
    ///////////////////////////////////////////////////////////////////////////


    public Simpplr_Round_Corner_ImageView_2dp(Context context) {
        super(context);
        initialize(context);
    }

    public Simpplr_Round_Corner_ImageView_2dp(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public Simpplr_Round_Corner_ImageView_2dp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Initialization
    ///////////////////////////////////////////////////////////////////////////


    public final void initialize(final Context context) {
        // A software layer gives the view an offscreen bitmap for the CLEAR paint to erase corner
        // pixels in.
        ViewCompat.setLayerType(this, LAYER_TYPE_SOFTWARE, null);

        // Example: density 2.625 gives 2 * 2.625 = 5.25, rounded to 5 pixels; density 1 gives 2
        // pixels.
        cornerRadius = Math.round(2 * context.getResources().getDisplayMetrics().density);

        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // CLEAR makes every pixel this paint covers fully transparent, whatever the paint's
        // colour.
        clipPaint.setXfermode(mode);

    }


    public final void buildClipPath(final int width, final int height) {
        clipPath = new Path();
        RectF clipRect = new RectF(0f, 0f, width, height);
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Inverse winding fills everything outside the rounded rectangle, so within the view the
        // filled area is just the four corner slivers.
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Skips rebuilding when the size is unchanged, keeping the existing path.
        if ((w != oldw) || (h != oldh)) {
            this.buildClipPath(w, h);
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        int saveCount = -1;
        if (canvas.isOpaque()) {
            // An opaque canvas cannot hold transparent pixels, so an offscreen layer is opened for
            // CLEAR to punch through; it is restored at the end of this method.
            saveCount = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(),
                                  0xFF, Canvas.ALL_SAVE_FLAG);
        }

        super.onDraw(canvas);

        if (clipPath != null) {
            // Drawn after the image so the clear removes only the image's corner pixels.
            canvas.drawPath(clipPath, clipPaint);
        }

        if (saveCount != -1) {
            canvas.restoreToCount(saveCount);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Public API
    ///////////////////////////////////////////////////////////////////////////


    public void setCornerRadius(final int radius) {
        // Takes pixels, not dp; no density conversion is applied here.
        this.cornerRadius = radius;

        // Uses the current size, which is 0 by 0 before the first layout; onSizeChanged rebuilds
        // the path with the real size later.
        buildClipPath(getWidth(), getHeight());

        invalidate();
    }
}
