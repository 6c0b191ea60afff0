package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;

/**
 * Picasso callback for a feed row's shared-post thumbnail: a loaded image is shown in place of the
 * placeholder, a failed one is replaced by the placeholder drawable. kind 1 is a zeus feed row,
 * any other kind an sfcore one.
 */
public final class HolderPositionCallback implements Callback {
    public final RecyclerView.ViewHolder holder;
    public final int placeholder;
    public final int kind;

    public HolderPositionCallback(RecyclerView.ViewHolder holder, int placeholder, int kind) {
        this.holder = holder;
        this.placeholder = placeholder;
        this.kind = kind;
    }

    private ImageView imageView() {
        return kind == 1
                ? ((com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedViewHolder) holder).sharedPostView
                : ((FeedViewHolder) holder).getSharedPostView();
    }

    private ImageView placeholderView() {
        return kind == 1
                ? ((com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedViewHolder) holder).sharedPostViewPlaceholder
                : ((FeedViewHolder) holder).getSharedPostViewPlaceholder();
    }

    @Override
    public void onSuccess() {
        imageView().setVisibility(View.VISIBLE);
        placeholderView().setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        imageView().setVisibility(View.GONE);
        ImageView placeholderView = placeholderView();
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setBackgroundResource(placeholder);
    }
}
