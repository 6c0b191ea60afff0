/*
 * Picasso callback that swaps a campaign preview image with its placeholder: on success the image
 * is shown and the placeholder removed, on failure the reverse. The type code changes nothing, as
 * both branches of each method are the same.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.view.View;

import com.squareup.picasso.Callback;

public final class ImageLoadCallback
		implements Callback {
	public final int         type;
	public final FeedViewHolder holder;

	public ImageLoadCallback(FeedViewHolder holder, int type) {
		this.type = type;
		this.holder = holder;
	}

	/**
	 * The exception is neither logged nor rethrown; only the two views change.
	 */
	@Override
    public final void onError(Exception e) {
        switch (this.type) {
            case 0: {
                this.holder.linkImagePreviewCampaign.setVisibility(View.GONE);
                this.holder.placeholderLinkPreviewCampaign.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                this.holder.linkImagePreviewCampaign.setVisibility(View.GONE);
                this.holder.placeholderLinkPreviewCampaign.setVisibility(View.VISIBLE);
                break;
            }
        }
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden placeholder takes no layout space.
	 */
	@Override
    public final void onSuccess() {
        switch (this.type) {
            case 0: {
                this.holder.linkImagePreviewCampaign.setVisibility(View.VISIBLE);
                this.holder.placeholderLinkPreviewCampaign.setVisibility(View.GONE);
                break;
            }
            default: {
                this.holder.linkImagePreviewCampaign.setVisibility(View.VISIBLE);
                this.holder.placeholderLinkPreviewCampaign.setVisibility(View.GONE);
                break;
            }
        }
	}
}
