/*
 * Runs a zoom animation one frame at a time. The constructor puts the view in ANIMATE_ZOOM and
 * fixes the tapped drawable point, its starting screen position and the view centre. Each run
 * scales toward the interpolated zoom around that point, slides it along a straight line to the
 * centre, and reposts itself until 500 ms have passed, then returns the view to NONE.
 */
package com.oblalin.aurora.sfcore.views;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.holder.TouchState;

/**
 * Animated zoom of a TouchImageView to targetZoom over ZOOM_TIME ms: the tapped drawable point
 * moves towards the centre of the view while the image scales.
 */
public final class TouchImageDoubleTapZoom implements Runnable {
    private static final float ZOOM_TIME = 500f;

    private final TouchImageView view;
    private final long startTime;
    private final float startZoom;
    private final float targetZoom;
    private final float bitmapX;
    private final float bitmapY;
    private final boolean stretchImageToSuper;
    private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private final PointF startTouch;
    private final PointF endTouch;

    public TouchImageDoubleTapZoom(TouchImageView view, float targetZoom, float focusX, float focusY,
                                   boolean stretchImageToSuper) {
        this.view = view;
        TouchImageView.setState(view, TouchState.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startZoom = view.zoomScale;
        this.targetZoom = targetZoom;
        this.stretchImageToSuper = stretchImageToSuper;
        // The focus is kept in unclipped drawable coordinates, so the same image point can be
        // found again after each scale has moved it on screen.
        PointF bitmapPoint = view.transformCoordTouchToBitmap(focusX, focusY, false);
        this.bitmapX = bitmapPoint.x;
        this.bitmapY = bitmapPoint.y;
        this.startTouch = view.transformCoordBitmapToTouch(bitmapX, bitmapY);
        this.endTouch = new PointF(view.getViewWidth() / 2f, view.getViewHeight() / 2f);
    }

    @Override
    public void run() {
        float elapsed = Math.min(1f, (System.currentTimeMillis() - startTime) / ZOOM_TIME);
        float t = interpolator.getInterpolation(elapsed);
        double zoom = startZoom + t * (targetZoom - startZoom);
        // scaleImage takes a factor relative to the current zoom, so the absolute target is
        // divided by it; e.g. start 1, target 3, t 0.5 gives zoom 2, and from a current 1.5 the
        // factor is about 1.333.
        double deltaScale = zoom / view.zoomScale;
        view.scaleImage(deltaScale, bitmapX, bitmapY, stretchImageToSuper);
        // Slide the tapped point towards the centre of the view.
        float targetX = startTouch.x + t * (endTouch.x - startTouch.x);
        float targetY = startTouch.y + t * (endTouch.y - startTouch.y);
        // Where the point really is after the scale, which fixTrans may also have shifted; the
        // difference is the translation still needed.
        PointF curr = view.transformCoordBitmapToTouch(bitmapX, bitmapY);
        view.translateBy(targetX - curr.x, targetY - curr.y);
        if (elapsed < 1f) {
            view.postOnAnimation(this);
        } else {
            TouchImageView.setState(view, TouchState.NONE);
        }
    }
}
