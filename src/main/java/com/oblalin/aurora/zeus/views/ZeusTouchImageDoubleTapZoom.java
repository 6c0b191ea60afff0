package com.oblalin.aurora.zeus.views;

import android.view.animation.AccelerateDecelerateInterpolator;

import zeustouch.ZeusZoomState;

/**
 * Animates the zoom of a TouchImageView to targetZoom around a focus point over ZOOM_TIME,
 * re-posting itself on each animation frame until done.
 */
public final class ZeusTouchImageDoubleTapZoom implements Runnable {

    private static final float ZOOM_TIME = 500f;

    private final TouchImageView view;
    private final long startTime;
    private final float startZoom;
    private final float targetZoom;
    private final float focusX;
    private final float focusY;
    private final boolean stretchImageToSuper;
    private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public ZeusTouchImageDoubleTapZoom(TouchImageView view, float targetZoom, float focusX, float focusY,
                                       boolean stretchImageToSuper) {
        this.view = view;
        TouchImageView.setState(view, ZeusZoomState.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startZoom = view.zoomScale;
        this.targetZoom = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.stretchImageToSuper = stretchImageToSuper;
    }

    @Override
    public void run() {
        float t = interpolate();
        // The scale step that takes the current zoom to where the curve says it should be now.
        float zoom = startZoom + t * (targetZoom - startZoom);
        double deltaScale = zoom / view.zoomScale;
        view.scaleImage(deltaScale, focusX, focusY, stretchImageToSuper);
        view.setImageMatrix(view.zoomMatrix);
        if (t < 1f) {
            view.postOnAnimation(this);
        } else {
            TouchImageView.setState(view, ZeusZoomState.NONE);
        }
    }

    private float interpolate() {
        long elapsed = System.currentTimeMillis() - startTime;
        float fraction = Math.min(1f, elapsed / ZOOM_TIME);
        return interpolator.getInterpolation(fraction);
    }
}
