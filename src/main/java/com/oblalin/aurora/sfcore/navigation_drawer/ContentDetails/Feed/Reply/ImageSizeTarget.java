/*
 * Glide target that, when a drawable finishes loading, reads the drawable's minimum width and
 * height. It posts a LayoutResizeTask with that size onto the holder's link image view, then sets
 * the drawable into the same view. The kind chosen at construction decides which ViewHolder class
 * the holder is cast to and whether the resize task runs case 0 or case 4. The adapter, maxWidth
 * and model are not read here: LayoutResizeTask reads them back from this target to choose the
 * size and refresh the video overlay.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import app.util.AppUtils;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

public final class ImageSizeTarget extends SimpleTarget<Drawable> {
    public final int kind;
    public final RecyclerView.Adapter host;
    /**
     * Compared by LayoutResizeTask against the drawable's width to choose between exact sizing and
     * filling the parent.
     */
    public final float maxWidth;
    public final Object model;
    public final RecyclerView.ViewHolder holder;

    public ImageSizeTarget(RecyclerView.Adapter host, RecyclerView.ViewHolder holder, float maxWidth, Object model, int kind) {
        this.kind = kind;
        this.host = host;
        this.holder = holder;
        this.maxWidth = maxWidth;
        this.model = model;
    }

    // kind 0 targets this package's reply holder, any other kind the zeus reply holder
    public final void applyDrawable(Drawable resource) {
        int kind = this.kind;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            case 0: {
                int width = resource.getMinimumWidth();
                int height = resource.getMinimumHeight();
                ReplyViewHolder viewHolder = (ReplyViewHolder) holder;
                // The post defers the resize to a later turn of the view's UI queue, after the
                // drawable is set below; caseId 0 tells the task to treat this target as an
                // ImageSizeTarget holding this package's ReplyViewHolder.
                viewHolder.linkImagePreviewImage.post(new LayoutResizeTask(this, width, height, 0));
                AppUtils.loadDrawableIntoView(resource, viewHolder.linkImagePreviewImage);
                return;
            }
            default: {
                int width = resource.getMinimumWidth();
                int height = resource.getMinimumHeight();
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder rh =
                        (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) holder;
                // caseId 4 makes LayoutResizeTask cast the holder to the zeus ReplyViewHolder and
                // convert sizes with util.AppUtils.dpToPx.
                rh.getLinkImageView().post(new LayoutResizeTask(this, width, height, 4));
                util.AppUtils.setScaledDrawable(resource, rh.getLinkImageView());
                return;
            }
        }
    }

    @Override
    public final void onResourceReady(Drawable loaded, Transition<? super Drawable> transition) {
        // Both branches delegate to applyDrawable, which performs the kind dispatch itself.
        switch (this.kind) {
            case 0: {
                this.applyDrawable(loaded);
                return;
            }
            default: {
                this.applyDrawable(loaded);
                return;
            }
        }
    }
}
