/*
 * Draws an image with rounded corners by painting, after the normal image draw, a CLEAR paint over
 * the area outside a rounded rectangle covering the view. initialize prepares a software layer and
 * the clearing paint. The path is rebuilt whenever the size changes or setCornerRadius is called,
 * and onDraw uses the latest path.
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

public class Simpplr_Round_Corner_ImageView_5dp extends AppCompatImageView {
    public final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path clipPath;
    /**
     * Used as pixels as-is: initialize does not scale it by density, so the corners stay 5 pixels
     * on every screen until setCornerRadius changes them.
     */
    public int cornerRadius = 5;

    ///////////////////////////////////////////////////////////////////////////
    // Contructors
    ///////////////////////////////////////////////////////////////////////////


    public Simpplr_Round_Corner_ImageView_5dp(Context context) {
        super(context);
        initialize(context);
    }


    public Simpplr_Round_Corner_ImageView_5dp(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }
    public Simpplr_Round_Corner_ImageView_5dp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Initialization
    ///////////////////////////////////////////////////////////////////////////


    public final void initialize(final Context context) {
        // A software layer gives the view its own bitmap, where the CLEAR paint erases pixels.
        ViewCompat.setLayerType(this, LAYER_TYPE_SOFTWARE, null);

        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        // CLEAR turns every pixel under the path fully transparent, regardless of paint colour.
        clipPaint.setXfermode(mode);

    }


    public final void buildClipPath(final int width, final int height) {
        clipPath = new Path();
        RectF clipRect = new RectF(0f, 0f, width, height);
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Inverse winding makes the filled region the part outside the rounded rectangle, which is
        // only the corners.
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilds only when width or height really changed.
        if ((w != oldw) || (h != oldh)) {
            this.buildClipPath(w, h);
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        int saveCount = -1;
        if (canvas.isOpaque()) {
            // An opaque canvas is moved to an offscreen layer so the cleared corners become
            // transparent; this layer is restored after the corners are cleared.
            saveCount = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(),
                                  0xFF, Canvas.ALL_SAVE_FLAG);
        }

        super.onDraw(canvas);

        if (clipPath != null) {
            // Skipped before the first size change, when no path exists yet.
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
        this.cornerRadius = radius;

        // Built from the current size, 0 by 0 before layout; the next real size change rebuilds
        // it.
        buildClipPath(getWidth(), getHeight());

        // Requests a redraw so the new corners appear without waiting for another layout.
        invalidate();
    }
}
