/*
 * Handles one fling. The constructor sets the view to FLING, reads the current translation from
 * the matrix and starts the scroller within limits that keep the image covering the view. Each run
 * advances the scroller and applies only the change since the last frame through translateBy,
 * reposting itself until the scroller stops.
 */
package com.oblalin.aurora.sfcore.views;

import android.graphics.Matrix;

import app.diskcache.DiskCacheEditor;
import app.holder.TouchState;

/**
 * One fling of a TouchImageView: the scroller runs from the image's current offset with the
 * gesture's velocity, bounded so the image cannot leave the view, and each animation frame moves
 * the image by the scroller's step until it finishes.
 */
public final class TouchImageFling implements Runnable {
    public final TouchImageView imageView;
    public DiskCacheEditor scroller;
    public int currX;
    public int currY;

    public TouchImageFling(TouchImageView imageView, int velocityX, int velocityY) {
        this.imageView = imageView;
        TouchImageView.setState(imageView, TouchState.FLING);
        scroller = new DiskCacheEditor(imageView, imageView.getContext());
        float[] values = imageView.getMatrixValues();
        int startX = (int) values[Matrix.MTRANS_X];
        int startY = (int) values[Matrix.MTRANS_Y];
        int minX;
        int maxX;
        int minY;
        int maxY;
        int viewWidth = imageView.getViewWidth();
        int viewHeight = imageView.getViewHeight();
        // The offset range runs from the view size minus the image size up to 0; e.g. a 1500 px
        // image in a 1000 px view may move between -500 and 0. An axis no larger than the view is
        // pinned at its start offset.
        if (imageView.getImageWidth() > viewWidth) {
            minX = viewWidth - (int) imageView.getImageWidth();
            maxX = 0;
        } else {
            minX = maxX = startX;
        }
        if (imageView.getImageHeight() > viewHeight) {
            minY = viewHeight - (int) imageView.getImageHeight();
            maxY = 0;
        } else {
            minY = maxY = startY;
        }
        scroller.fling2(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        currX = startX;
        currY = startY;
    }

    @Override
    public void run() {
        // A finished or already cleared scroller ends the animation and is dropped, so later runs
        // return at once.
        if (scroller == null || scroller.isFinished2()) {
            scroller = null;
            return;
        }
        if (scroller.advance()) {
            int newX = scroller.getCurrentX();
            int newY = scroller.getCurrentY();
            int transX = newX - currX;
            int transY = newY - currY;
            currX = newX;
            currY = newY;
            imageView.translateBy(transX, transY);
            imageView.postOnAnimation(this);
        } else {
            TouchImageView.setState(imageView, TouchState.NONE);
        }
    }
}
