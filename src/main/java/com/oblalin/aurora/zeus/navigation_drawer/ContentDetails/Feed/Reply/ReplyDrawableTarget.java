/*
 * Glide target for the fragment's single reply image. When a drawable loads, it posts a resize
 * task built from the drawable's minimum width and height to the image view. It then hands the
 * drawable and the view to AppUtils.setScaledDrawable.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.LayoutResizeTask;

import util.AppUtils;

public final class ReplyDrawableTarget extends CustomTarget<Drawable> {
    public final int index;
    public final ReplyFragment fragment;

    public ReplyDrawableTarget(ReplyFragment replyFragment, int index) {
        this.fragment = replyFragment;
        this.index = index;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        String value = AppUtils.cachedValue;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        // The parameter is already typed Drawable, so this check only filters out null.
        if (obj instanceof Drawable) {
            Drawable drawable = obj;
            int minimumWidth = drawable.getMinimumWidth();
            int minimumHeight = drawable.getMinimumHeight();
            ReplyFragment replyFragment = this.fragment;
            // Posted rather than run now, so the resize runs after the drawable is set on the next
            // line.
            replyFragment.singleImage.post(new LayoutResizeTask(this, minimumWidth, minimumHeight, 7));
            AppUtils.setScaledDrawable(drawable, replyFragment.singleImage);
        }
    }
}
