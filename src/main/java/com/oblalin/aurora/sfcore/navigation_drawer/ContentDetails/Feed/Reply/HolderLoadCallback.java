/*
 * Picasso completion callback for one reply row's link-preview image, bound at construction to an
 * adapter, a holder and that row's payload. However the load ends, it swaps the preview image
 * against its placeholder and then asks the adapter to redraw the video overlay for the payload.
 * The overlay is refreshed on success and failure alike. kind decides which holder and adapter
 * classes the stored references are cast to.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;

import app.feed.model.FeedItem;
import contentmodel2.ExternalLink;

// kind 0 serves the sfcore reply holders, any other kind the zeus ones
public final class HolderLoadCallback implements Callback {

    public final RecyclerView.Adapter<?> adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * The payload must match kind, a FeedItem for kind 0 and an ExternalLink for any other value,
     * or the casts in both callbacks throw ClassCastException.
     */
    public final Object payload;
    public final int kind;

    public HolderLoadCallback(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder,
                       Object payload, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public void onSuccess() {
        // On success the loaded image is shown and the placeholder hidden, and only then is the
        // overlay updated, so it runs after the visibility change.
        switch (kind) {
            case 0:
                ((ReplyViewHolder) holder).linkImagePreview.setVisibility(View.VISIBLE);
                ((ReplyViewHolder) holder).placeholderLinkPreview.setVisibility(View.GONE);
                ((com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter) adapter).updateVideoOverlay((FeedItem) payload, (ReplyViewHolder) holder);
                break;
            default:
                ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) holder).getLinkImagePreview().setVisibility(View.VISIBLE);
                ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) holder).getLinkPlaceholderLayout().setVisibility(View.GONE);
                ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter) adapter).applyVideoOverlay((ExternalLink) payload, (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) holder);
                break;
        }
    }

    @Override
    public void onError(Exception e) {
        // This mirrors onSuccess with the visibility reversed: the image is hidden and the
        // placeholder shown. The overlay is still refreshed, and the exception itself is not
        // inspected.
        switch (kind) {
            case 0:
                ((ReplyViewHolder) holder).linkImagePreview.setVisibility(View.GONE);
                ((ReplyViewHolder) holder).placeholderLinkPreview.setVisibility(View.VISIBLE);
                ((com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter) adapter).updateVideoOverlay((FeedItem) payload, (ReplyViewHolder) holder);
                break;
            default:
                ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) holder).getLinkImagePreview().setVisibility(View.GONE);
                ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) holder).getLinkPlaceholderLayout().setVisibility(View.VISIBLE);
                ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter) adapter).applyVideoOverlay((ExternalLink) payload, (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) holder);
                break;
        }
    }
}
