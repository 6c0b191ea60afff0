/*
 * Resizes the reply screen's rightIconView to fit a loaded image, then rebinds the video thumbnail
 * of the given FeedItem. The ReplyFragment is taken from the size target's owner.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.feed.model.FeedItem;
import utils.AppUtils;

public final class ResizeRunnable implements Runnable {

    public final ImageSizeTarget2 sizeTarget;
    public final int height;
    public final int width;
    public final int maxWidth;
    public final FeedItem feedItem;

    /**
     * The arguments come in the order width, maxWidth, height, which differs from the field order.
     */
    public ResizeRunnable(ImageSizeTarget2 sizeTarget, int width, int maxWidth, int height, FeedItem feedItem) {
        this.sizeTarget = sizeTarget;
        this.width = width;
        this.maxWidth = maxWidth;
        this.height = height;
        this.feedItem = feedItem;
    }

    @Override
    public final void run() {
        ReplyFragment fragment = (ReplyFragment) sizeTarget.owner;

        // Small images keep their own size, larger ones fill the parent with a margin
        if (width < maxWidth) {
            // Example: width 200 with maxWidth 300 keeps a density-scaled 200 by height view. A
            // width of 300 or more, equal included, takes the match-parent branch.
            fragment.rightIconView.getLayoutParams().width = AppUtils.densityScaleInt(width);
            fragment.rightIconView.getLayoutParams().height = AppUtils.densityScaleInt(height);
        } else {

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            androidx.fragment.app.FragmentActivity owner = fragment.N0;
            params.leftMargin = AppUtils.densityScaleInt(10.0F);
            params.rightMargin = AppUtils.densityScaleInt(10.0F);
            params.topMargin = AppUtils.densityScaleInt(10.0F);

            fragment.rightIconView.setLayoutParams(params);
        }
        // The first branch edits the existing layout params in place, which does not start a
        // layout pass by itself, so requestLayout is needed for the new size to show.
        fragment.rightIconView.requestLayout();
        fragment.bindVideoThumbnail(feedItem, false);

    }
}
