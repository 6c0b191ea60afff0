/*
 * The paint's shader holds the bitmap, and draw rebuilds the shader matrix from the current bounds
 * on each call before filling a rounded rect, so only the rounded area is painted. Circular mode
 * recomputes the radius whenever the bounds change. A radius given to setCornerRadius is kept
 * until then, after which the circular one replaces it.
 */
package graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap with rounded corners, scaled to the drawable's bounds; with a circular shape the
 * corner radius is half the shorter side, so the bitmap shows as a circle.
 */
public abstract class RoundedDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Bitmap bitmap;
    private final BitmapShader shader;
    private final Matrix shaderMatrix = new Matrix();
    private final RectF drawRect = new RectF();
    private final int targetDensity;
    private float cornerRadius;
    private boolean circular;

    protected RoundedDrawable(Resources res, Bitmap bitmap) {
        this.bitmap = bitmap;
        // Without resources the intrinsic size is scaled for 160 dpi, the baseline density.
        this.targetDensity = res != null ? res.getDisplayMetrics().densityDpi : 160;
        this.shader = bitmap != null ? new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null;
        paint.setShader(shader);
    }

    /** Shows the bitmap as a circle. */
    public void setCircularShape() {
        circular = true;
        updateCircularRadius();
        invalidateSelf();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidateSelf();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    private void updateCircularRadius() {
        Rect bounds = getBounds();
        // With empty bounds, before layout, the previous radius stays and onBoundsChange sets it
        // later.
        if (!bounds.isEmpty()) {
            cornerRadius = Math.min(bounds.width(), bounds.height()) / 2f;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (circular) {
            updateCircularRadius();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        drawRect.set(bounds);
        // Each axis scales on its own, so the aspect ratio is not kept: a 100x50 bitmap in 200x200
        // bounds scales by 2 and 4.
        shaderMatrix.setScale(drawRect.width() / bitmap.getWidth(), drawRect.height() / bitmap.getHeight());
        // Translating after scaling moves the scaled bitmap to the corner of the bounds rather
        // than the canvas origin.
        shaderMatrix.postTranslate(drawRect.left, drawRect.top);
        shader.setLocalMatrix(shaderMatrix);
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Without a bitmap, -1 reports that there is no intrinsic size.
        return bitmap != null ? bitmap.getScaledWidth(targetDensity) : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap != null ? bitmap.getScaledHeight(targetDensity) : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The corners outside the rounded rect stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
