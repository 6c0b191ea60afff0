/*
 * Reports the end of a Glide image load back to the screen that started it, with type choosing how
 * owner and payload are cast and which views change. Types 0 and 3 serve the reply screens' link
 * previews: owner is a ReplyFragment, and payload is the FeedItem or ExternalLink whose preview is
 * rebound. Type 1, type 2 and any other value serve carousels, where a failed load shows a
 * placeholder image. Both callbacks return false, so Glide still applies the image or its error
 * handling to the target.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.simpplr.cb.arcfield.R;

import app.carousel.CarouselAdapter2;
import app.carousel.CarouselViewHolder;
import app.carousel.CarousalAdapter;
import app.carousel3.CarouselAdapter3;
import app.carousel3.EventCarouselViewHolder;
import app.feed.model.FeedItem;

import contentmodel2.ExternalLink;

import drawables.DrawableUtils;

public final class GlideCallbackListener implements RequestListener {

    /**
     * Type 0 pairs the sfcore ReplyFragment with a FeedItem, 1 pairs CarousalAdapter with an
     * ImageView, 2 pairs CarouselAdapter2 with a CarouselViewHolder, 3 pairs the zeus
     * ReplyFragment with an ExternalLink, and any other value pairs CarouselAdapter3 with an
     * EventCarouselViewHolder. A mismatched pair fails with a ClassCastException inside the
     * callback.
     */
    public final int type;

    /**
     * Typed as Object; its real class follows from type, as do the casts applied to payload.
     */
    public final Object owner ;
    public final Object payload ;


    public GlideCallbackListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Every case casts the resource to Drawable, so the listener must be attached to a
        // Drawable request. Every case then runs handleReady.
        switch (this.type) {
            case 0:
                Drawable drawable = (Drawable) resource;
                return handleReady();
            case 1:
                Drawable drawable2 = (Drawable) resource;
                return handleReady();
            case 2:
                Drawable drawable3 = (Drawable) resource;
                return handleReady();
            case 3:
                Drawable drawable4 = (Drawable) resource;
                return handleReady();
            default:
                Drawable drawable5 = (Drawable) resource;
                return handleReady();
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // The link preview types hide the complete-link and single-image layouts and rebind the
        // video preview with false. The carousel types show the placeholder with the
        // external_carousal background, resolved through the adapter's context.
        switch (this.type) {
            case 0: {
                ((ReplyFragment) this.owner).completeLinkLayout.setVisibility(View.GONE);
                ((ReplyFragment) this.owner).singleImageLayout.setVisibility(View.GONE);
                ((ReplyFragment) this.owner).bindVideoThumbnail((FeedItem) this.payload, false);
                return false;
            }
            case 1: {
                ((ImageView) this.payload).setVisibility(View.VISIBLE);
                ((ImageView) this.payload).setBackground(DrawableUtils.getDrawableCompat(((CarousalAdapter) this.owner).context, R.drawable.external_carousal));
                return false;
            }
            case 2: {
                ((CarouselViewHolder) this.payload).placeholderImage.setVisibility(View.VISIBLE);
                ((CarouselViewHolder) this.payload).placeholderImage.setBackground(DrawableUtils.getDrawableCompat(((CarouselAdapter2) this.owner).context, R.drawable.external_carousal));
                return false;
            }
            case 3: {
                ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment) this.owner).completeLinkLayout.setVisibility(View.GONE);
                ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment) this.owner).singleImageLayout.setVisibility(View.GONE);
                ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment) this.owner).updateVideoPreview((ExternalLink) this.payload, false);
                return false;
            }
            default: {
                ((EventCarouselViewHolder) this.payload).carouselPlaceholder.setVisibility(View.VISIBLE);
                ((EventCarouselViewHolder) this.payload).carouselPlaceholder.setBackground(DrawableUtils.getDrawableCompat(((CarouselAdapter3) this.owner).context, R.drawable.external_carousal));
                return false;
            }
        }
    }


    /**
     * Only types 0 and 3 change views on success: the image view is shown, the link placeholder is
     * hidden, and the preview is rebound. Carousel types do nothing here, and false is returned
     * for every type so Glide still sets the image on its target.
     */
    public final boolean handleReady() {
        int i = this.type;
        if (i == 0) {
            ((ReplyFragment) this.owner).rightIconView.setVisibility(View.VISIBLE);

            ((ReplyFragment) this.owner).linkPlaceholderLayout.setVisibility(View.GONE);
            ((ReplyFragment) this.owner).bindVideoThumbnail((FeedItem) this.payload, false);
        } else if (i == 3) {
            ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment) this.owner).linkImagePreviewImage.setVisibility(View.VISIBLE);

            ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment) this.owner).linkPlaceholderLayout.setVisibility(View.GONE);
            ((com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment) this.owner).updateVideoPreview((ExternalLink) this.payload, false);
        }
        return false;
    }
}
