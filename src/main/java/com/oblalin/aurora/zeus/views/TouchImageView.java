package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.MultiModeGestureListener;

import zeustouch.ZeusZoomState;

/**
 * Image view of the variant-2 image previews that fits its picture to the view and lets the user
 * pinch, double-tap and drag to zoom and pan between minZoom and maxZoom; a fling keeps panning.
 */
public class TouchImageView extends AppCompatImageView {

    /** Zoom relative to the fitted picture: 1 shows it whole. */
    public float zoomScale = 1f;
    public float minZoom = 1f;
    public float maxZoom = 3f;
    public ZeusZoomState state = ZeusZoomState.NONE;
    /** The running fling, if any; a new fling stops it first. */
    public ZeusTouchImageFling fling;
    /** Called first on single and double taps; without one a single tap is a click. */
    public GestureDetector.OnDoubleTapListener doubleTapListener;

    public final Matrix zoomMatrix = new Matrix();
    private final float[] values = new float[9];
    private final PointF lastTouch = new PointF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private int viewWidth;
    private int viewHeight;
    /** Size of the picture once fitted to the view at zoom 1. */
    private float fittedWidth;
    private float fittedHeight;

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

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new MultiModeGestureListener(this));
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public static void setState(TouchImageView view, ZeusZoomState state) {
        view.state = state;
    }

    public float getCurrentZoom() {
        return zoomScale;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    /** Back to the whole picture fitted and centred. */
    public void resetZoom() {
        zoomScale = 1f;
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        fitImageToView();
    }

    /** Fits the picture inside the view, keeping its proportions, centred; zoom goes back to 1. */
    public void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
        fittedWidth = drawableWidth * scale;
        fittedHeight = drawableHeight * scale;
        zoomScale = 1f;
        zoomMatrix.setScale(scale, scale);
        zoomMatrix.postTranslate((viewWidth - fittedWidth) / 2f, (viewHeight - fittedHeight) / 2f);
        setImageMatrix(zoomMatrix);
    }

    public float getImageWidth() {
        return fittedWidth * zoomScale;
    }

    public float getImageHeight() {
        return fittedHeight * zoomScale;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    /**
     * Scales by deltaScale around the focus point, keeping the zoom within minZoom and maxZoom
     * (or the platform's own limits when stretchImageToSuper is set, for the bounce back).
     */
    public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale = stretchImageToSuper ? minZoom * 0.75f : minZoom;
        float upperScale = stretchImageToSuper ? maxZoom * 1.25f : maxZoom;
        float originalScale = zoomScale;
        zoomScale *= (float) deltaScale;
        if (zoomScale > upperScale) {
            zoomScale = upperScale;
            deltaScale = upperScale / originalScale;
        } else if (zoomScale < lowerScale) {
            zoomScale = lowerScale;
            deltaScale = lowerScale / originalScale;
        }
        zoomMatrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTrans();
    }

    /** Keeps the picture from leaving the view while panning. */
    public void fixTrans() {
        zoomMatrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];
        float fixX = fixTranslation(transX, viewWidth, getImageWidth());
        float fixY = fixTranslation(transY, viewHeight, getImageHeight());
        if (fixX != 0 || fixY != 0) {
            zoomMatrix.postTranslate(fixX, fixY);
        }
    }

    /** After a zoom, centres the picture along any side where it is smaller than the view. */
    public void fixScaleTrans() {
        fixTrans();
        zoomMatrix.getValues(values);
        if (getImageWidth() < viewWidth) {
            values[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2f;
        }
        if (getImageHeight() < viewHeight) {
            values[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2f;
        }
        zoomMatrix.setValues(values);
    }

    private static float fixTranslation(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    /** Current translation of the picture, as {x, y}. */
    public float[] getTranslation() {
        zoomMatrix.getValues(values);
        return new float[]{values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(this, event);
        }
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        PointF current = new PointF(event.getX(), event.getY());
        if (state == ZeusZoomState.NONE || state == ZeusZoomState.DRAG || state == ZeusZoomState.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(current);
                    if (fling != null && fling.scroller != null) {
                        fling.scroller.stop();
                    }
                    state = ZeusZoomState.DRAG;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (state == ZeusZoomState.DRAG) {
                        float deltaX = getImageWidth() <= viewWidth ? 0 : current.x - lastTouch.x;
                        float deltaY = getImageHeight() <= viewHeight ? 0 : current.y - lastTouch.y;
                        zoomMatrix.postTranslate(deltaX, deltaY);
                        fixTrans();
                        lastTouch.set(current.x, current.y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    state = ZeusZoomState.NONE;
                    break;
                default:
                    break;
            }
        }
        setImageMatrix(zoomMatrix);
        return true;
    }

    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            state = ZeusZoomState.ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            state = ZeusZoomState.NONE;
            // A pinch past the limits springs back to the nearest limit.
            float target = Math.max(minZoom, Math.min(maxZoom, zoomScale));
            if (target != zoomScale) {
                postOnAnimation(new ZeusTouchImageDoubleTapZoom(TouchImageView.this, target,
                        viewWidth / 2f, viewHeight / 2f, true));
            }
        }
    }
}
