/*
 * Picasso callback for the campaign link preview of a FeedViewHolder. Success shows the image and
 * hides its placeholder, and error does the opposite. Every index value reaches the same views in
 * both methods, so index does not change the outcome.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.view.View;

import com.squareup.picasso.Callback;

public final class PicassoVisibilityCallback implements Callback {
    /**
     * Compared against 0 and 1, with any other value taking the same path as 1.
     */
    public final int index;
    public final FeedViewHolder holder;

    public PicassoVisibilityCallback(FeedViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        switch (index) {
            case 0:
                holder.linkImagePreviewCampaign.setVisibility(View.VISIBLE);
                holder.placeholderLinkPreviewCampaign.setVisibility(View.GONE);
                break;
            case 1:
            default:
                holder.linkImagePreviewCampaign.setVisibility(View.VISIBLE);
                holder.placeholderLinkPreviewCampaign.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Exception e) {
        switch (index) {
            case 0:
                holder.linkImagePreviewCampaign.setVisibility(View.GONE);
                holder.placeholderLinkPreviewCampaign.setVisibility(View.VISIBLE);
                break;
            case 1:
            default:
                holder.linkImagePreviewCampaign.setVisibility(View.GONE);
                holder.placeholderLinkPreviewCampaign.setVisibility(View.VISIBLE);

        }
    }

}
