/*
 * Starts the fling from the image's current matrix translation. Each axis is bounded to the range
 * where the image still covers the view, or is pinned at its start when the image fits. Each
 * frame, run moves zoomMatrix by the change since the last frame, lets fixTrans correct it and
 * re-posts itself. Calling FlingScroller.stop finishes the scroller, so the next run clears it and
 * the chain ends.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.widget.OverScroller;

import zeustouch.ZeusZoomState;

/**
 * Keeps a zoomed TouchImageView panning after a fling, slowing down over time; re-posts itself on
 * each animation frame until the scroller stops.
 */
public final class ZeusTouchImageFling implements Runnable {

    public final TouchImageView imageView;
    public FlingScroller scroller;
    private int currX;
    private int currY;

    public ZeusTouchImageFling(TouchImageView imageView, int velocityX, int velocityY) {
        this.imageView = imageView;
        TouchImageView.setState(imageView, ZeusZoomState.FLING);
        scroller = new FlingScroller(imageView.getContext());
        float[] translation = imageView.getTranslation();
        int startX = (int) translation[0];
        int startY = (int) translation[1];
        int minX;
        int maxX;
        int minY;
        int maxY;
        // For example, with a view 1000 px wide and an image 1500 px wide, x may run from -500 to
        // 0.
        if (imageView.getImageWidth() > imageView.getViewWidth()) {
            minX = imageView.getViewWidth() - (int) imageView.getImageWidth();
            maxX = 0;
        } else {
            // An axis where the image fits gets equal bounds, so the fling cannot move along it.
            minX = maxX = startX;
        }
        if (imageView.getImageHeight() > imageView.getViewHeight()) {
            minY = imageView.getViewHeight() - (int) imageView.getImageHeight();
            maxY = 0;
        } else {
            minY = maxY = startY;
        }
        scroller.overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        currX = startX;
        currY = startY;
    }

    @Override
    public void run() {
        // A missing or finished scroller ends the repost chain; stop() leads here on the next
        // frame.
        if (scroller == null || scroller.overScroller.isFinished()) {
            scroller = null;
            return;
        }
        if (scroller.overScroller.computeScrollOffset()) {
            int newX = scroller.overScroller.getCurrX();
            int newY = scroller.overScroller.getCurrY();
            // The scroller reports absolute positions, so only the step since the last frame is
            // added to the matrix.
            imageView.zoomMatrix.postTranslate(newX - currX, newY - currY);
            currX = newX;
            currY = newY;
            imageView.fixTrans();
            imageView.setImageMatrix(imageView.zoomMatrix);
            imageView.postOnAnimation(this);
        }
    }

    /** The fling's scroller; stop ends the fling where it is. */
    public static final class FlingScroller {
        public final OverScroller overScroller;

        public FlingScroller(Context context) {
            overScroller = new OverScroller(context);
        }

        public void stop() {
            overScroller.forceFinished(true);
        }
    }
}
