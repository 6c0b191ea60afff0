package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Picasso callback for a grouped feed row's shared content image (kind 0: the content thumbnail,
 * kind 1: the site's image). A loaded image stays in the placeholder view; a failed one falls back
 * to the plain shared-content image view.
 */
public final class GroupedContentImageCallback implements Callback {
    public final FeedPostViewHolder holder;
    public final int kind;

    public GroupedContentImageCallback(FeedPostViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        holder.sharedPostPlaceholderImage.setVisibility(View.VISIBLE);
        holder.sharedPostImage.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        holder.sharedPostPlaceholderImage.setVisibility(View.GONE);
        holder.sharedPostImage.setVisibility(View.VISIBLE);
    }
}
