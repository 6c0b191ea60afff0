/*
 * When the drawable arrives, the target captures its minimum size and posts a ReplyLayoutTask to
 * singleImage with that size and this target's maxWidth, then immediately hands the drawable to
 * AppUtils.loadDrawableIntoView, so the resize runs after the view already holds the image.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import app.util.AppUtils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target that sizes and fills the reply fragment's singleImage from the loaded drawable.
 */
public final class ReplyImageTarget extends SimpleTarget {
    public final ReplyFragment fragment;
    /**
     * Handed unchanged to ReplyLayoutTask, which compares the drawable width against it.
     */
    public final int maxWidth;

    public ReplyImageTarget(ReplyFragment fragment, int maxWidth) {
        this.fragment = fragment;
        this.maxWidth = maxWidth;
    }

    @Override
    public final void onResourceReady(Object loaded, Transition transition) {
        // The raw SimpleTarget type delivers an Object; the cast requires the request to load a
        // Drawable, otherwise it throws ClassCastException.
        Drawable resource = (Drawable) loaded;
        int width = resource.getMinimumWidth();
        int height = resource.getMinimumHeight();
        ReplyFragment f = this.fragment;
        f.singleImage.post(new ReplyLayoutTask(this, width, this.maxWidth, height));
        AppUtils.loadDrawableIntoView(resource, f.singleImage);
    }
}
