package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import app.image3.DrawableUtils;
import util.AppUtils;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.LayoutResizeTask;

/**
 * Glide target that shows a link preview drawable; type 0 uses the sfcore FeedViewHolder, and any
 * other type uses the zeus FeedViewHolder. The holder must be the matching class.
 */
public final class DrawableTargetListener
		extends SimpleTarget<Drawable> {
	public final int             type;
	public final RecyclerView.Adapter<?> listener;
	public final RecyclerView.ViewHolder   holder;
	public final int                    index;
	public final Object payload;

	public DrawableTargetListener(RecyclerView.Adapter<?> listener, RecyclerView.ViewHolder holder, int index, Object payload, int type) {
		this.type = type;
		this.listener = listener;
		this.holder = holder;
		this.index = index;
		this.payload = payload;
	}

	public final void applyDrawable(Drawable drawable) {
        switch (this.type) {
            case 0: {
                // The drawable's minimum size is given to the resize task, so the view can take
                // the image's proportions.
                int mWidth = drawable.getMinimumWidth();
                int mHeight = drawable.getMinimumHeight();
                FeedViewHolder holder = (FeedViewHolder) this.holder;
                // The resize is posted to run after the current layout pass; the last argument
                // selects the holder variant for that task, 3 or 9.
                holder.linkImagePreviewImage.post(new LayoutResizeTask(this, mWidth, mHeight, 3));
                AppUtils.loadDrawableIntoView(drawable, holder.linkImagePreviewImage);
                break;
            }
            default: {
                int mWidth = drawable.getMinimumWidth();
                int mHeight = drawable.getMinimumHeight();
                com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedViewHolder holder = (com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedViewHolder) this.holder;
                holder.linkImagePreviewImage.post(new LayoutResizeTask(this, mWidth, mHeight, 9));
                // The zeus variant sets the image through the scaling helper instead of the plain
                // loader.
                DrawableUtils.setScaledDrawable(drawable, holder.linkImagePreviewImage);
                break;
            }
        }
	}

	@Override
	public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        switch (this.type) {
            case 0: {
                this.applyDrawable(drawable);
                break;
            }
            default: {
                this.applyDrawable(drawable);
                break;
            }
        }
	}

}
