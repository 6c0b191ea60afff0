package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import contentmodel2.ExternalLink;

/**
 * Glide listener for the link-preview image of a card in {@link FeedAdapter}; switches the
 * holder's views once the load settles and updates the video overlay.
 */
public final class GlideFeedImageListener implements RequestListener {

    public final FeedViewHolder holder;
    public final ExternalLink item;
    public final FeedAdapter feedAdapter;

    public GlideFeedImageListener(FeedAdapter feedAdapter, FeedViewHolder holder, ExternalLink item) {
        this.feedAdapter = feedAdapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // On failure the whole link block and the single-image block are hidden, not just swapped
        // for a placeholder.
        holder.completeLinkLayout.setVisibility(View.GONE);
        holder.singleImageLayout.setVisibility(View.GONE);
        feedAdapter.applyVideoOverlay(item, holder, false);
        // false leaves the failure handling to Glide.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                                   DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request loads a Drawable; any other resource type throws
        // ClassCastException here.
        Drawable resultDrawable = (Drawable) resource;
        holder.linkImagePreviewImage.setVisibility(View.VISIBLE);
        holder.placeholderLinkPreview.setVisibility(View.GONE);
        // The overlay flag is false on success too, unlike the Picasso callback, which passes
        // true.
        feedAdapter.applyVideoOverlay(item, holder, false);
        // false lets Glide finish normally (setting the drawable on the target).
        return false;
    }
}
