/*
 * Compares the drawable width captured by ReplyImageTarget with that target's maxWidth. A narrower
 * drawable gets its own size, scaled through densityScaleInt, written into singleImage's current
 * params. Otherwise the params are replaced by centered MATCH_PARENT FrameLayout params with
 * 10-unit side and top margins. Layout is then requested.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import app.util.AppUtils;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Posted to singleImage so the resize runs on the UI thread after the drawable's size is known;
 * it applies the same maximum-width rule as LayoutResizeTask.
 */
public final class ReplyLayoutTask implements Runnable {
    public final ReplyImageTarget owner;
    public final int width;
    public final int maxWidth;
    public final int height;

    /**
     * The argument order is width, maxWidth, height, which differs from LayoutResizeTask's width,
     * height, caseId order.
     */
    public ReplyLayoutTask(ReplyImageTarget owner, int width, int maxWidth, int height) {
        this.owner = owner;
        this.width = width;
        this.maxWidth = maxWidth;
        this.height = height;
    }

    @Override
    public final void run() {
        ReplyImageTarget t = this.owner;
        final ReplyFragment f = t.fragment;
        final int maxWidth = this.maxWidth;
        // For example, with maxWidth 600, a 480-wide drawable gets densityScaleInt(480) by
        // densityScaleInt(height), while a 600-wide one takes the fill branch.
        if (this.width < maxWidth) {
            f.singleImage.getLayoutParams().width = AppUtils.densityScaleInt(this.width);
            f.singleImage.getLayoutParams().height = AppUtils.densityScaleInt(this.height);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = AppUtils.densityScaleInt(10);
            params.rightMargin = AppUtils.densityScaleInt(10);
            params.topMargin = AppUtils.densityScaleInt(10);
            params.gravity = 17; // GRAVITY_CENTER_HORIZONTAL | GRAVITY_CENTER_VERTICAL
            f.singleImage.setLayoutParams(params);
        }
        // Needed because editing the existing params in place does not schedule a layout pass.
        f.singleImage.requestLayout();
    }
}
