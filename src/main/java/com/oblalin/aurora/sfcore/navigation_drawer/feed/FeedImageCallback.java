package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import app.feed.model.FeedItem;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Picasso callback for a feed link preview image; after the load, Stream metadata is fetched
 * either way.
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
		// The false flag tells the metadata fetch that the image failed to load.
		FeedAdapter.fetchMicrosoftStreamViewMetaData(this.item, this.holder, false);
	}

	@Override
	public final void onSuccess() {
		this.holder.linkImagePreview.setVisibility(View.VISIBLE);
		this.holder.placeholderLinkPreview.setVisibility(View.GONE);
		// The true flag marks a successful image load.
		FeedAdapter.fetchMicrosoftStreamViewMetaData(this.item, this.holder, true);
	}
}
