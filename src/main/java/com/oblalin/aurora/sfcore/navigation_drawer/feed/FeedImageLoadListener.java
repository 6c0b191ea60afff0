/*
 * Reacts to the outcome of a Glide image request for a feed item's link preview by switching which
 * preview views are visible, then binds the video thumbnail the same way for both outcomes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.view.View;
import app.feed.model.FeedItem;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class FeedImageLoadListener implements RequestListener<Drawable> {
    public final FeedAdapter adapter;
    public final FeedViewHolder holder;
    public final FeedItem feedItem;

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.completeLinkLayout.setVisibility(View.GONE);
        holder.singleImageLayout.setVisibility(View.GONE);
        FeedAdapter.bindVideoThumbnail(feedItem, holder, false);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.linkImagePreviewImage.setVisibility(View.VISIBLE);
        holder.placeholderLinkPreview.setVisibility(View.GONE);
        FeedAdapter.bindVideoThumbnail(feedItem, holder, false);
        return false;
    }

    public FeedImageLoadListener(FeedAdapter adapter, FeedViewHolder holder, FeedItem feedItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.feedItem = feedItem;
    }
}
