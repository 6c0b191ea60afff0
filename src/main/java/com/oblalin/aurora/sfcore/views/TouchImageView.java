/*
 * Keeps one Matrix as the whole image transform. fitImageToView builds the fitted scale and
 * centring and reapplies zoomScale; scaleImage and translateBy change the matrix, and fixTrans
 * after each change pulls the translation back so the image stays in the view. Touches go first to
 * the optional touchListener, then to a ScaleGestureDetector for pinches and a GestureDetector for
 * other gestures. Drags are applied here while state is NONE, DRAG or FLING. TouchImageFling and
 * TouchImageDoubleTapZoom drive animated moves through the same public methods and the state
 * field.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.MultiModeGestureListener;

import app.holder.TouchState;

/**
 * Image view that fits its drawable to the view and lets the user pinch-zoom, drag, fling and
 * double-tap zoom it. zoomScale is the zoom relative to the fitted image (1 = fitted).
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * The super limits let a pinch go 25 percent past the normal range; with the defaults 1 and 3
     * that is 0.75 to 3.75, and onScaleEnd animates back inside.
     */
    private static final float SUPER_MIN_MULTIPLIER = .75f;
    private static final float SUPER_MAX_MULTIPLIER = 1.25f;

    /**
     * Read and written directly by the fling and zoom runnables as well as here.
     */
    public float zoomScale = 1f;
    public TouchState state = TouchState.NONE;
    public TouchImageFling fling;
    public GestureDetector.OnDoubleTapListener doubleTapListener;

    public final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private float minScale = 1f;
    private float maxScale = 3f;
    private float superMinScale;
    private float superMaxScale;
    private int viewWidth;
    private int viewHeight;
    /**
     * Size of the drawable once fitted at zoom 1, in pixels; set by fitImageToView and 0 until a
     * drawable and a measured size exist.
     */
    private float matchViewWidth;
    private float matchViewHeight;
    /**
     * Last touch position of a drag, so each move applies only the distance since the previous
     * event.
     */
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    /** Told of every touch before the view handles it; null for none. */
    public android.view.View.OnTouchListener touchListener;
    /** False while the page shows something else (a video): touches then are not zoomed or panned. */
    private boolean zoomEnabled = true;

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                setState(TouchImageView.this, TouchState.ZOOM);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                setState(TouchImageView.this, TouchState.NONE);
                // A pinch past the limits springs back to the nearest limit.
                float target = Math.max(minScale, Math.min(maxScale, zoomScale));
                if (target != zoomScale) {
                    // The spring-back is anchored at the view centre, not at the pinch focus.
                    postOnAnimation(new TouchImageDoubleTapZoom(TouchImageView.this, target,
                            viewWidth / 2f, viewHeight / 2f, true));
                }
            }
        });
        gestureDetector = new GestureDetector(context, new MultiModeGestureListener(this));
        // ScaleType MATRIX makes the view draw with this matrix alone, so no other scale type
        // overrides the transform.
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
    }

    public static void setState(TouchImageView view, TouchState state) {
        view.state = state;
    }

    public float getCurrentZoom() {
        return zoomScale;
    }

    public float getMinZoom() {
        return minScale;
    }

    public void setMinZoom(float min) {
        minScale = min;
        superMinScale = SUPER_MIN_MULTIPLIER * minScale;
    }

    public float getMaxZoom() {
        return maxScale;
    }

    public void setMaxZoom(float max) {
        maxScale = max;
        superMaxScale = SUPER_MAX_MULTIPLIER * maxScale;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public float getImageWidth() {
        // With a 1000 px fitted width at zoom 2 this is 2000, the width that the translation
        // limits are checked against.
        return matchViewWidth * zoomScale;
    }

    public float getImageHeight() {
        return matchViewHeight * zoomScale;
    }

    /** Back to the fitted image. */
    public void resetZoom() {
        zoomScale = 1f;
        fitImageToView();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImageToView();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitImageToView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // A view without a drawable of real size measures as 0 by 0.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        viewWidth = viewSize(MeasureSpec.getMode(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec),
                drawable.getIntrinsicWidth());
        viewHeight = viewSize(MeasureSpec.getMode(heightMeasureSpec), MeasureSpec.getSize(heightMeasureSpec),
                drawable.getIntrinsicHeight());
        setMeasuredDimension(viewWidth, viewHeight);
        // Refits on each measure, since the view size may have changed.
        fitImageToView();
    }

    private static int viewSize(int mode, int size, int drawableSize) {
        // EXACTLY takes the given size, AT_MOST the drawable size capped by it, and an unspecified
        // spec the drawable size; e.g. an 800 px image under AT_MOST 600 gives 600.
        if (mode == MeasureSpec.EXACTLY) return size;
        if (mode == MeasureSpec.AT_MOST) return Math.min(drawableSize, size);
        return drawableSize;
    }

    /** Fits the drawable centred in the view, then applies the current zoom around the centre. */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        // superMinScale is 0 only before any limit was set, so the first fit derives the super
        // limits from the defaults.
        if (superMinScale == 0f) {
            setMinZoom(minScale);
            setMaxZoom(maxScale);
        }
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // The smaller ratio fits the whole drawable; e.g. 2000 by 1000 in a 1000 by 1000 view
        // gives 0.5, a fitted size of 1000 by 500 and a vertical offset of 250.
        float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        matchViewWidth = scale * drawableWidth;
        matchViewHeight = scale * drawableHeight;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2f, (viewHeight - matchViewHeight) / 2f);
        if (zoomScale != 1f) {
            // The zoom is applied around the view centre, so a refit keeps the same zoom but drops
            // any pan.
            matrix.postScale(zoomScale, zoomScale, viewWidth / 2f, viewHeight / 2f);
        }
        fixTrans();
        setImageMatrix(matrix);
    }

    /**
     * Scales by deltaScale around the focus point, keeping zoomScale within the limits (the wider
     * super limits when stretchImageToSuper is set, as during a pinch).
     */
    public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale = stretchImageToSuper ? superMinScale : minScale;
        float upperScale = stretchImageToSuper ? superMaxScale : maxScale;
        float origScale = zoomScale;
        zoomScale *= (float) deltaScale;
        // When clamped, deltaScale is recomputed so the matrix scales by exactly the step that
        // reaches the limit; e.g. zoom 3.5 times 1.2 against an upper 3.75 ends at 3.75 with a
        // step of about 1.071.
        if (zoomScale > upperScale) {
            zoomScale = upperScale;
            deltaScale = upperScale / origScale;
        } else if (zoomScale < lowerScale) {
            zoomScale = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        // Unlike fixTrans alone, this recentres an axis narrower than the view, since zooming out
        // can leave it off-centre.
        fixScaleTrans();
        setImageMatrix(matrix);
    }

    /** Keeps the image inside the view: no gaps where it is larger, centred where it is smaller. */
    public void fixTrans() {
        matrix.getValues(values);
        float fixTransX = fixTransValue(values[Matrix.MTRANS_X], viewWidth, getImageWidth());
        float fixTransY = fixTransValue(values[Matrix.MTRANS_Y], viewHeight, getImageHeight());
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /** After a scale, centres an axis whose image is smaller than the view, then fixes the rest. */
    private void fixScaleTrans() {
        fixTrans();
        matrix.getValues(values);
        if (getImageWidth() < viewWidth) {
            // The translation is written into the array and set back as a whole, replacing what
            // fixTrans gave for that axis.
            values[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }
        if (getImageHeight() < viewHeight) {
            values[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        matrix.setValues(values);
    }

    private static float fixTransValue(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        // Content no larger than the view may sit anywhere from 0 to the spare space; larger
        // content must cover the view, so its offset runs from viewSize minus contentSize up to 0.
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        // Returns the correction, not the new offset; e.g. trans 100 for 2000 px content in a 1000
        // px view exceeds the maximum 0 and gives -100.
        if (trans < minTrans) return -trans + minTrans;
        if (trans > maxTrans) return -trans + maxTrans;
        return 0;
    }

    /** A drag moves the image only along an axis where it is larger than the view. */
    private static float dragDelta(float delta, float viewSize, float contentSize) {
        return contentSize <= viewSize ? 0 : delta;
    }

    /** Moves the image by a fling step and keeps it inside the view. */
    public void translateBy(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        fixTrans();
        setImageMatrix(matrix);
    }

    /** The current matrix values (scale and translation), read into a fresh array. */
    public float[] getMatrixValues() {
        float[] out = new float[9];
        matrix.getValues(out);
        return out;
    }

    /** Maps a touch point to drawable coordinates, clipped to the drawable when clipToBitmap is set. */
    public PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        matrix.getValues(values);
        Drawable drawable = getDrawable();
        float origW = drawable == null ? 0 : drawable.getIntrinsicWidth();
        float origH = drawable == null ? 0 : drawable.getIntrinsicHeight();
        float imageWidth = getImageWidth();
        float imageHeight = getImageHeight();
        // Inverts the matrix mapping: subtract the offset, then scale from the current image size
        // back to intrinsic pixels; a zero image size yields 0 instead of dividing by zero.
        float finalX = imageWidth == 0 ? 0 : ((x - values[Matrix.MTRANS_X]) * origW) / imageWidth;
        float finalY = imageHeight == 0 ? 0 : ((y - values[Matrix.MTRANS_Y]) * origH) / imageHeight;
        if (clipToBitmap) {
            finalX = Math.min(Math.max(finalX, 0), origW);
            finalY = Math.min(Math.max(finalY, 0), origH);
        }
        return new PointF(finalX, finalY);
    }

    /** Maps a drawable point to view coordinates. */
    public PointF transformCoordBitmapToTouch(float bx, float by) {
        matrix.getValues(values);
        Drawable drawable = getDrawable();
        // A missing or zero-size drawable counts as size 1, so the division below cannot be by
        // zero.
        float origW = drawable == null || drawable.getIntrinsicWidth() == 0 ? 1 : drawable.getIntrinsicWidth();
        float origH = drawable == null || drawable.getIntrinsicHeight() == 0 ? 1 : drawable.getIntrinsicHeight();
        float finalX = values[Matrix.MTRANS_X] + getImageWidth() * (bx / origW);
        float finalY = values[Matrix.MTRANS_Y] + getImageHeight() * (by / origH);
        return new PointF(finalX, finalY);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        // An image narrower than the view reports no horizontal scroll either way; otherwise a
        // one-pixel slack stops scrolling at each edge, e.g. at offset 0 it cannot scroll left.
        if (getImageWidth() < viewWidth) return false;
        if (x >= -1 && direction < 0) return false;
        return !(Math.abs(x) + viewWidth + 1 >= getImageWidth() && direction > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            // The listener's return value is ignored; the view handles the event in any case.
            touchListener.onTouch(this, event);
        }
        if (!zoomEnabled) {
            // With zoom off the detectors never see the event, so no pinch, drag or double tap
            // starts.
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        // In any other state, such as ZOOM or ANIMATE_ZOOM, pointer moves are not applied as
        // drags, so a pinch or a running zoom is left undisturbed.
        if (state == TouchState.NONE || state == TouchState.DRAG || state == TouchState.FLING) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    last.set(curr);
                    if (fling != null && fling.scroller != null) {
                        // A touch down stops a running fling so the finger takes over the image.
                        fling.scroller.forceFinish();
                    }
                    setState(this, TouchState.DRAG);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (state == TouchState.DRAG) {
                        // dragDelta zeroes an axis where the image fits, so a fitted image cannot
                        // be dragged along it.
                        float dx = dragDelta(curr.x - last.x, viewWidth, getImageWidth());
                        float dy = dragDelta(curr.y - last.y, viewHeight, getImageHeight());
                        matrix.postTranslate(dx, dy);
                        fixTrans();
                        last.set(curr.x, curr.y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    setState(this, TouchState.NONE);
                    break;
                default:
                    break;
            }
        }
        setImageMatrix(matrix);
        // Returning true consumes every event, so the rest of the gesture keeps arriving here.
        return true;
    }
}
