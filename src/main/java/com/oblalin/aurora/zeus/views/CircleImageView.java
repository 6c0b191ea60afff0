/*
 * Each image setter turns the new image into a bitmap, and setup() rebuilds the circle geometry
 * and the bitmap shader from the view size, padding and border settings. onDraw then paints three
 * layers in order: the background fill, the bitmap through its shader, and the border ring.
 * setup() does nothing until the view has a size, so the first real pass happens in onSizeChanged.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.simpplr.cb.arcfield.R;

/**
 * Image view that shows its drawable cropped to a circle, with an optional ring border and a fill
 * colour behind it.
 */
public class CircleImageView extends AppCompatImageView {

    // Read with obtainStyledAttributes, so the ids stay in ascending (alphabetical) order.
    private static final int[] ATTRS = {
            R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_overlay_padding,
            R.attr.civ_border_padding_width, R.attr.civ_border_width, R.attr.civ_circle_background_color
    };

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private final RectF drawableRect = new RectF();
    private final RectF borderRect = new RectF();
    private Bitmap bitmap;
    private int borderColor = Color.BLACK;
    private int borderWidth;
    private boolean borderOverlay;
    private int circleBackgroundColor = Color.TRANSPARENT;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyle, 0);
            // The indexes are positions in ATTRS: 0 border colour, 1 overlay, 4 width, 5
            // background colour.
            borderColor = a.getColor(0, Color.BLACK);
            borderOverlay = a.getBoolean(1, false);
            borderWidth = a.getDimensionPixelSize(4, 0);
            circleBackgroundColor = a.getColor(5, Color.TRANSPARENT);
            a.recycle();
        }
        backgroundPaint.setColor(circleBackgroundColor);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        borderPaint.setColor(color);
        // A colour change leaves the geometry as it is, so a redraw is enough and setup() is not
        // needed.
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        // The width moves both the ring and the inner image circle, so the geometry and shader are
        // rebuilt.
        setup();
    }

    public boolean isBorderOverlay() {
        return borderOverlay;
    }

    public void setBorderOverlay(boolean overlay) {
        borderOverlay = overlay;
        setup();
    }

    public int getCircleBackgroundColor() {
        return circleBackgroundColor;
    }

    public void setCircleBackgroundColor(int color) {
        circleBackgroundColor = color;
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The bitmap feeds the shader; null here (no drawable, or no intrinsic size) makes onDraw
        // fall back to plain ImageView drawing.
        bitmap = toBitmap(drawable);
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        setup();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // super.setImageURI loads the drawable itself, so the bitmap is taken from it afterwards.
        bitmap = toBitmap(getDrawable());
        setup();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This is the first call that sees a real size, so setup() gets past its early return
        // here.
        setup();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no bitmap and no fill, nothing circular is drawn and the view paints its drawable
        // normally, centre-cropped by the scale type set in the constructor.
        if (bitmap == null && circleBackgroundColor == Color.TRANSPARENT) {
            super.onDraw(canvas);
            return;
        }
        float radius = drawableRect.width() / 2f;
        if (circleBackgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), radius, backgroundPaint);
        }
        if (bitmap != null) {
            canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), radius, bitmapPaint);
        }
        // The ring is drawn last, so with overlay on it covers the outer edge of the image.
        if (borderWidth > 0) {
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRect.width() / 2f, borderPaint);
        }
    }

    private void setup() {
        // Before layout both sizes are 0, and every rectangle and the shader keep their earlier
        // values.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }
        int innerW = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerH = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle fits the smaller inner side and is centred on the other: a 120x100 view with
        // no padding gives side 100, left 10, top 0.
        float side = Math.min(innerW, innerH);
        float left = getPaddingLeft() + (innerW - side) / 2f;
        float top = getPaddingTop() + (innerH - side) / 2f;
        borderRect.set(left, top, left + side, top + side);
        // The stroke is centred on its path, so insetting by half the width keeps it inside the
        // square: width 8 turns (10,0,110,100) into (14,4,106,96).
        borderRect.inset(borderWidth / 2f, borderWidth / 2f);
        drawableRect.set(borderRect);
        // Without overlay the image shrinks another half width so it ends at the ring's inner
        // edge: (18,8,102,92), a diameter of 84.
        if (!borderOverlay && borderWidth > 0) {
            drawableRect.inset(borderWidth / 2f, borderWidth / 2f);
        }
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Centre-crop the bitmap into the circle's square.
            float scale = Math.max(drawableRect.width() / bitmap.getWidth(), drawableRect.height() / bitmap.getHeight());
            // The offsets centre the scaled bitmap on the circle: a 200x100 bitmap in an 84 px
            // circle scales by 0.84 to 168x84, so dx = 18 + (84 - 168) / 2 = -24.
            float dx = drawableRect.left + (drawableRect.width() - bitmap.getWidth() * scale) / 2f;
            float dy = drawableRect.top + (drawableRect.height() - bitmap.getHeight() * scale) / 2f;
            // Scaling comes first and translating second, so the offsets work in view pixels and
            // are not scaled again.
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(dx, dy);
            shader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(shader);
        }
        invalidate();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            // A ColorDrawable reports no intrinsic size, so a 2x2 bitmap stands in and holds its
            // single colour.
            int w = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicWidth();
            int h = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicHeight();
            // A drawable with no intrinsic size gives no bitmap, and onDraw uses the normal
            // drawing path.
            if (w <= 0 || h <= 0) {
                return null;
            }
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bm;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
