/*
 * Glide request listener shared by several reply and carousel adapters, with mode picking one of
 * eight branches (0 to 6, any other value falling to the last). When an image arrives,
 * onResourceReady hands off to hidePlaceholder, which hides placeholder views and, for the two
 * reply modes, reveals the preview image and refreshes the video overlay. When loading fails,
 * onLoadFailed either collapses the reply link layouts or passes the slide's data back to the
 * owning adapter's helper along with the image view and placeholder. Every path returns false, so
 * Glide still carries out its own handling of the target after these view changes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.graphics.drawable.Drawable;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.carousel.CarousalAdapter;
import app.carousel.CarousalViewHolder;
import app.carousel.CarouselViewHolder;
import app.carousel.CarouselAdapter;
import app.carousel.CarouselAdapter2;
import app.carousel.EventCarouselViewHolder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide;

import app.feed.model.FeedItem;
import contentmodel2.ExternalLink;
import app.api.model3.UrlPreview;

public final class ImageLoadListener implements RequestListener {
    // Selects which adapter / view holder pair this listener serves.
    public final int mode;
    /**
     * The adapter that built this listener, cast per mode to the concrete adapter whose helper the
     * branch calls.
     */
    public final RecyclerView.Adapter host;
    /**
     * Role depends on mode: in modes 0 and 4 it is the reply view holder, in every other mode it
     * is the carousel slide that onLoadFailed reads.
     */
    public final Object holder;
    /**
     * Also mode-dependent: the FeedItem (mode 0) or ExternalLink (mode 4) that feeds the video
     * overlay, otherwise the carousel view holder whose placeholder is toggled.
     */
    public final Object payload;

    /**
     * Runs after a successful load; every branch returns false, so Glide still sets the drawable
     * on its target itself.
     */
    public final boolean hidePlaceholder() {
        int mode = this.mode;
        RecyclerView.Adapter host = this.host;
        Object holder = this.holder;
        Object payload = this.payload;
        // Modes 1, 2, 3, 5, 6 and default only hide a placeholder or icon and leave the image view
        // to Glide.
        switch (mode) {
            case 0: {
                ReplyViewHolder viewHolder = (ReplyViewHolder) holder;
                viewHolder.linkImagePreviewImage.setVisibility(View.VISIBLE);
                viewHolder.placeholderLinkPreview.setVisibility(View.GONE);
                viewHolder.placeholderLinkPreviewVideo.setVisibility(View.GONE);
                ReplyFeedAdapter adapter = (ReplyFeedAdapter) host;
                FeedItem item = (FeedItem) payload;
                // getClass throws NullPointerException when host is null, so a listener built
                // without an adapter fails here before the static helper runs.
                adapter.getClass();
                // The overlay refresh runs only after the preview image is shown and both
                // placeholders are hidden; the failure path ends with the same call.
                ReplyFeedAdapter.updateVideoOverlay(item, viewHolder);
                return false;
            }
            case 1:
                ((CarousalViewHolder) payload).campaignPlaceholder.setVisibility(View.GONE);
                return false;
            case 2:
                ((EventCarouselViewHolder) payload).campaignPlaceholder.setVisibility(View.GONE);
                return false;
            case 3:
                ((CarouselViewHolder) payload).campaignIcon.setVisibility(View.GONE);
                return false;
            case 4: {
                // Mode 4 mirrors mode 0 for the zeus reply holder, reaching its views through
                // getters and using an ExternalLink instead of a FeedItem.
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder viewHolder = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) holder;
                viewHolder.getLinkImageView().setVisibility(View.VISIBLE);
                viewHolder.getLinkPlaceholderLayout().setVisibility(View.GONE);
                viewHolder.getLinkVideoPlaceholderLayout().setVisibility(View.GONE);
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter adapter = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter) host;
                ExternalLink link = (ExternalLink) payload;
                adapter.getClass();
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter.applyVideoOverlay(link, viewHolder);
                return false;
            }
            case 5:
                ((app.carousel3.ShareCardViewHolder) payload).campaignPlaceholder.setVisibility(View.GONE);
                return false;
            case 6:
                ((app.carousel3.EventCarouselHolder) payload).campaignPlaceholder.setVisibility(View.GONE);
                return false;
            // Reached by mode 7 and by any other value not matched above, negatives included.
            default:
                ((app.carousel3.EventCarouselViewHolder) payload).campaignPlaceholder.setVisibility(View.GONE);
                return false;
        }
    }

    /**
     * Glide calls this when the request fails; the exception, model and target are ignored, and
     * only the stored fields decide what happens.
     */
    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        int mode = this.mode;
        Object payload = this.payload;
        RecyclerView.Adapter host = this.host;
        Object holder = this.holder;
        switch (mode) {
            case 0:
                // Mode 0 hides both the complete link layout and the single image layout and shows
                // the video-style link placeholder instead, then refreshes the overlay as
                // hidePlaceholder does.
                ReplyViewHolder viewHolder = (ReplyViewHolder) holder;
                viewHolder.completeLinkLayout.setVisibility(View.GONE);
                viewHolder.singleImageLayout.setVisibility(View.GONE);
                viewHolder.placeholderLinkPreviewVideo.setVisibility(View.VISIBLE);
                ReplyFeedAdapter adapter = (ReplyFeedAdapter) host;
                FeedItem item = (FeedItem) payload;
                adapter.getClass();
                ReplyFeedAdapter.updateVideoOverlay(item, viewHolder);
                return false;
            case 1:
                CarousalAdapter adapter2 = (CarousalAdapter) host;
                // Here holder is the slide: its campaign data's oembed item goes to the adapter's
                // bindCampaignImage together with the slider image and placeholder of the view
                // holder held in payload.
                FeedItem oembed = ((CarouselSlide) holder).getCampaignData().getOembed();
                CarousalViewHolder viewHolder2 = (CarousalViewHolder) payload;
                adapter2.bindCampaignImage(oembed, viewHolder2.sliderImage, viewHolder2.campaignPlaceholder);
                return false;
            case 2:
                CarouselAdapter adapter3 = (CarouselAdapter) host;
                // Modes 2, 3, 6 and default pass the whole slide rather than one field to the
                // adapter helper, each with its own image view and placeholder pair.
                CarouselSlide slide = (CarouselSlide) holder;
                EventCarouselViewHolder viewHolder3 = (EventCarouselViewHolder) payload;
                adapter3.applyCardBackground(slide, viewHolder3.sliderImage, viewHolder3.campaignPlaceholder);
                return false;
            case 3:
                CarouselAdapter2 adapter4 = (CarouselAdapter2) host;
                CarouselSlide slide2 = (CarouselSlide) holder;
                CarouselViewHolder viewHolder4 = (CarouselViewHolder) payload;
                adapter4.applyCardStyle(slide2, viewHolder4.coverImage, viewHolder4.campaignIcon);
                return false;
            case 4:
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder viewHolder5 = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) holder;
                viewHolder5.getCompleteLinkLayout().setVisibility(View.GONE);
                viewHolder5.getSingleImageLayout().setVisibility(View.GONE);
                viewHolder5.getLinkVideoPlaceholderLayout().setVisibility(View.VISIBLE);
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter adapter5 = (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter) host;
                ExternalLink link = (ExternalLink) payload;
                adapter5.getClass();
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter.applyVideoOverlay(link, viewHolder5);
                return false;
            case 5:
                app.carousel3.CarouselAdapter adapter6 = (app.carousel3.CarouselAdapter) host;
                // Mode 5 reads the URL preview from the zeus slide's campaign data instead of an
                // oembed item.
                UrlPreview urlPreview = ((com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide) holder).getCampaignData().getUrlPreview();
                app.carousel3.ShareCardViewHolder viewHolder6 = (app.carousel3.ShareCardViewHolder) payload;
                adapter6.loadCampaignImage(urlPreview, viewHolder6.sliderImage, viewHolder6.campaignPlaceholder);
                return false;
            case 6:
                app.carousel3.CarouselAdapter2 adapter7 = (app.carousel3.CarouselAdapter2) host;
                com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide slide3 = (com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide) holder;
                app.carousel3.EventCarouselHolder viewHolder7 = (app.carousel3.EventCarouselHolder) payload;
                adapter7.bindLinkPreview(slide3, viewHolder7.sliderImage, viewHolder7.campaignPlaceholder);
                return false;
            default:
                app.carousel3.CarouselAdapter3 adapter8 = (app.carousel3.CarouselAdapter3) host;
                com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide slide4 = (com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide) holder;
                app.carousel3.EventCarouselViewHolder viewHolder8 = (app.carousel3.EventCarouselViewHolder) payload;
                adapter8.bindCampaignImage(slide4, viewHolder8.sliderImage, viewHolder8.campaignPlaceholder);
                return false;
        }
    }

    /**
     * Each branch casts the loaded resource to Drawable, so a request for any other resource type
     * throws ClassCastException before the placeholder logic runs.
     */
    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) obj;
                return hidePlaceholder();
            case 1:
                Drawable drawable2 = (Drawable) obj;
                return hidePlaceholder();
            case 2:
                Drawable drawable3 = (Drawable) obj;
                return hidePlaceholder();
            case 3:
                Drawable drawable4 = (Drawable) obj;
                return hidePlaceholder();
            case 4:
                Drawable drawable5 = (Drawable) obj;
                return hidePlaceholder();
            case 5:
                Drawable drawable6 = (Drawable) obj;
                return hidePlaceholder();
            case 6:
                Drawable drawable7 = (Drawable) obj;
                return hidePlaceholder();
            default:
                Drawable drawable8 = (Drawable) obj;
                return hidePlaceholder();
        }
    }

    /**
     * Argument order is adapter, holder, payload, mode; holder and payload must match the types
     * the chosen mode casts to, or the first callback throws ClassCastException.
     */
    public ImageLoadListener(RecyclerView.Adapter recyclerAdapter, Object obj, Object obj2, int i) {
        this.mode = i;
        this.host = recyclerAdapter;
        this.holder = obj;
        this.payload = obj2;
    }
}
