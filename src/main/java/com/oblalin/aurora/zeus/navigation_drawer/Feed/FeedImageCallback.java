/*
 * Picasso callback for a card's link preview image. On success the image view is shown and its
 * placeholder hidden, and on error the reverse. Either way the adapter reapplies its video
 * overlay, passing true only after a successful load.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.view.View;

import com.squareup.picasso.Callback;

import contentmodel2.ExternalLink;

public final class FeedImageCallback implements Callback {

    public final FeedViewHolder holder;
    public final ExternalLink item;
    public final FeedAdapter feedAdapter;

    public FeedImageCallback(FeedAdapter feedAdapter, FeedViewHolder holder, ExternalLink item) {
        this.feedAdapter = feedAdapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSuccess() {
        holder.linkImagePreview.setVisibility(View.VISIBLE);
        holder.placeholderLinkPreview.setVisibility(View.GONE);
        feedAdapter.applyVideoOverlay(item, holder, true);
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
        holder.linkImagePreview.setVisibility(View.GONE);
        holder.placeholderLinkPreview.setVisibility(View.VISIBLE);
        feedAdapter.applyVideoOverlay(item, holder, false);
    }
}
