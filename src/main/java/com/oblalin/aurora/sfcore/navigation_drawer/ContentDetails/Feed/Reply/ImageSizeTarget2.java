/*
 * Glide drawable target that, once an image arrives, reads its minimum width and height, posts a
 * resize task carrying those sizes onto the receiving image view, and then puts the drawable into
 * that view. kind picks which view receives it (0 to 3, any other value taking the last branch),
 * and owner and imageView hold a different adapter, fragment, view holder or feed item for each
 * kind. The two constructors differ only in parameter order and in what they accept as owner.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.transition.Transition;
import com.oblalin.aurora.commons.base.BaseCommonFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedViewHolder;

import app.feed.model.FeedItem;
import com.bumptech.glide.request.target.SimpleTarget;
import util.AppUtils;

public final class ImageSizeTarget2 extends SimpleTarget<Drawable> {
    // Selects which owner / image pair this target serves.
    public final int kind;
    public final Object owner;
    /**
     * Despite its name this holds the view holder for kinds 0, 2 and 3 and the FeedItem for kind
     * 1; the default kind never reads it.
     */
    public final Object imageView;
    /**
     * Only kind 1 reads index, passing it with the sizes to ResizeRunnable.
     */
    public final int index;

    /**
     * View.post queues each resize task on the view's message queue, so it runs after the drawable
     * has been set below, using sizes captured before that call.
     */
    public final void onDrawableSized(Drawable drawable) {
        int kind = this.kind;
        Object owner = this.owner;
        Object target = this.imageView;
        switch (kind) {
            case 0:
                // getMinimumWidth and getMinimumHeight return the drawable's intrinsic size, or 0
                // when it has none; a 0 is passed on unchanged.
                int minimumWidth = drawable.getMinimumWidth();
                int minimumHeight = drawable.getMinimumHeight();
                ReplyViewHolder viewHolder = (ReplyViewHolder) target;
                viewHolder.singleImageView.post(new LayoutResizeTask(this,minimumWidth,minimumHeight,1));
                AppUtils.loadDrawableIntoView(drawable, viewHolder.singleImageView);
                return;
            case 1:
                int minimumWidth2 = drawable.getMinimumWidth();
                int minimumHeight2 = drawable.getMinimumHeight();
                // Kind 1 targets the fragment's right icon view rather than a list row, and hands
                // the resize runnable the FeedItem held in imageView.
                ReplyFragment fragment = (ReplyFragment) owner;
                View view = fragment.rightIconView;
                int index = this.index;
                FeedItem item = (FeedItem) target;
                view.post(new ResizeRunnable(this,minimumWidth2,index,minimumHeight2, item));
                AppUtils.loadDrawableIntoView(drawable, fragment.rightIconView);
                return;
            case 2:
                int minimumWidth3 = drawable.getMinimumWidth();
                int minimumHeight3 = drawable.getMinimumHeight();
                FeedViewHolder viewHolder2 = (FeedViewHolder) target;
                viewHolder2.singleImageView.post(new LayoutResizeTask(this,minimumWidth3,minimumHeight3,2));
                ImageView view2 = viewHolder2.singleImageView;
                AppUtils.loadDrawableIntoView(drawable, view2);
                // The max height comes from the owning FeedAdapter's viewMode field and is applied
                // after the drawable is loaded.
                view2.setMaxHeight(((FeedAdapter) owner).viewMode);
                return;
            case 3:
                int minimumWidth4 = drawable.getMinimumWidth();
                int minimumHeight4 = drawable.getMinimumHeight();
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder viewHolder3 = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) target;
                viewHolder3.getSingleImage().post(new LayoutResizeTask(this, minimumWidth4, minimumHeight4, 5));
                // Kinds 3 and default set the scaled drawable through the zeus helper instead of
                // AppUtils.
                zeusutil.ZeusAppUtils.setScaledDrawable(drawable, viewHolder3.getSingleImage());
                return;
            default:
                int minimumWidth5 = drawable.getMinimumWidth();
                int minimumHeight5 = drawable.getMinimumHeight();
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment fragment2 = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment) owner;
                fragment2.linkImagePreviewImage.post(new LayoutResizeTask(this, minimumWidth5, minimumHeight5, 6));
                zeusutil.ZeusAppUtils.setScaledDrawable(drawable, fragment2.linkImagePreviewImage);
                return;
        }
    }

    @Override // com.bumptech.glide.request.target.SimpleTarget
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        switch (this.kind) {
            case 0:
                onDrawableSized(obj);
                return;
            case 1:
                onDrawableSized(obj);
                return;
            case 2:
                onDrawableSized(obj);
                return;
            case 3:
                onDrawableSized(obj);
                return;
            default:
                onDrawableSized(obj);
                return;
        }
    }

    /**
     * Adapter constructor (the reply adapters or the plain-RecyclerView feed adapter of kind 2):
     * index comes before kind, and the view holder becomes imageView.
     */
    public ImageSizeTarget2(RecyclerView.Adapter<?> recyclerAdapter, RecyclerView.ViewHolder viewHolder, int i, int i2) {
        super();
        this.kind = i2;
        this.owner = recyclerAdapter;
        this.imageView = viewHolder;
        this.index = i;
    }

    public ImageSizeTarget2(BaseCommonFragment baseCommonFragment, int i, Object obj, int i2) {
        super();
        this.kind = i2;
        this.owner = baseCommonFragment;
        this.index = i;
        this.imageView = obj;
    }
}
