package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import app.feed.model.FeedItem;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Picasso callback for a feed link preview image; after the load, the video overlay is applied
 * either way, on the dark background only when the image loaded.
 */
public final class FeedImageCallback
		implements Callback {
	public final FeedAdapter adapter;
	public final FeedViewHolder holder;
	public final FeedItem              item;

	public FeedImageCallback(FeedAdapter adapter, FeedViewHolder holder, FeedItem item) {
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onError(Exception e) {
		e.printStackTrace();
		this.holder.linkImagePreview.setVisibility(View.GONE);
		this.holder.placeholderLinkPreview.setVisibility(View.VISIBLE);
		// The false flag keeps the overlay off the dark background, as the image failed to load.
		FeedAdapter.bindVideoThumbnail(this.item, this.holder, false);
	}

	@Override
	public final void onSuccess() {
		this.holder.linkImagePreview.setVisibility(View.VISIBLE);
		this.holder.placeholderLinkPreview.setVisibility(View.GONE);
		// The true flag puts the overlay on the dark background behind the loaded image.
		FeedAdapter.bindVideoThumbnail(this.item, this.holder, true);
	}
}
