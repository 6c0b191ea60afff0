package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import util.AppUtils;

/**
 * Glide target of a feed post's single image. The drawable's minimum size is treated as dp: an
 * image narrower than maxWidth keeps that size scaled to pixels, a wider one fills its frame with
 * 10 dp margins, centred. The resize is posted so it runs after the drawable is set.
 */
public final class FeedImageTarget extends CustomTarget<Drawable> {

    public final FeedAdapter adapter;
    public final FeedViewHolder holder;
    public final int maxWidth;

    public FeedImageTarget(FeedAdapter adapter, FeedViewHolder holder, int maxWidth) {
        this.adapter = adapter;
        this.holder = holder;
        this.maxWidth = maxWidth;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        final int width = drawable.getMinimumWidth();
        final int height = drawable.getMinimumHeight();
        final ImageView imageView = holder.singleImageView;
        imageView.post(() -> resize(imageView, width, height));
        AppUtils.loadDrawableIntoView(drawable, imageView);
    }

    private void resize(ImageView imageView, int width, int height) {
        if (width < maxWidth) {
            imageView.getLayoutParams().width = AppUtils.densityScaleInt(width);
            imageView.getLayoutParams().height = AppUtils.densityScaleInt(height);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = AppUtils.densityScaleInt(10);
            params.rightMargin = AppUtils.densityScaleInt(10);
            params.topMargin = AppUtils.densityScaleInt(10);
            params.gravity = android.view.Gravity.CENTER;
            imageView.setLayoutParams(params);
        }
        imageView.requestLayout();
    }

    /** When the load is cleared, the view drops the drawable and shows the placeholder. */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        holder.singleImageView.setImageDrawable(placeholder);
    }
}
