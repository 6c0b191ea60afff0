/*
 * Binds carousel slides to rows of a RecyclerView: each position's CarouselSlide is drawn into a
 * ShareCardViewHolder as either a social-campaign card, with per-network share markers, or a
 * content card whose date, placeholder, link host and image depend on the slide's type and content
 * type. Images load through Glide with listeners that receive this adapter and the holder's views,
 * and loadCampaignImage draws a fallback when a campaign has no usable image. Row clicks go to an
 * ActionClickListener holding the slide, while onSharedPostClick, the span callback, turns a
 * NavigationEvent into an Activity start on the adapter's context.
 */
package app.carousel3;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ImageLoadListener;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.utils.AspectRatioImageView;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;

import activity.model.ActivityItem2;
import app.api.model3.UrlPreview;
import app.binding.BindingAdapters;
import app.campaign.ActionClickListener;
import base.AppContext;
import app.graphics.DrawableFactory;
import app.crash.CrashReporter;
import app.net.AppPreferences;
import app.mention.NavigationEvent;
import app.ui.DrawableUtils;
import util.AppUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps no per-row state of its own; everything a row shows is derived from items and
 * written into the holder on each bind.
 */
public final class CarouselAdapter extends RecyclerView.Adapter implements SharedPostSpan.SharedSpanClickInterface {
    /**
     * The caller's list itself, not a copy; null is allowed and reads as an empty carousel in
     * getItemCount.
     */
    public final List items;
    /**
     * Used for Glide requests, drawables, date formatting and every startActivity in
     * onSharedPostClick.
     */
    public final Context context;

    public CarouselAdapter(Context context, ArrayList arrayList) {
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list yields 0, so RecyclerView never calls onBindViewHolder, which reads items
        // without a null check.
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders are never recycled, so view state that one bind sets without undoing, such as
        // the darkening colour filter on video slides or a shown play button, cannot carry over to
        // a different slide.
        viewHolder.setIsRecyclable(false);
        // The cast holds because onCreateViewHolder builds only ShareCardViewHolder instances.
        ShareCardViewHolder shareCardViewHolder = (ShareCardViewHolder) viewHolder;
        View view = shareCardViewHolder.parentLayout;
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        List list = this.items;
        final CarouselSlide carouselSlide = (CarouselSlide) list.get(i);
        // Every slide gets a 10dp start margin and only the last also gets a 10dp end margin, so
        // gaps between slides are 10dp and the row ends with 10dp of trailing space.
        if (i == list.size() - 1) {
            layoutParams.setMargins(AppUtils.dpToPxInt(10.0f), 0, AppUtils.dpToPxInt(10.0f), 0);
        } else {
            layoutParams.setMargins(AppUtils.dpToPxInt(10.0f), 0, 0, 0);
        }
        view.setLayoutParams(layoutParams);
        if (AppUtils.isValidString(carouselSlide.getTitle_())) {
            shareCardViewHolder.title.setVisibility(View.VISIBLE);
            shareCardViewHolder.title.setText(carouselSlide.getTitle_());
        } else {
            shareCardViewHolder.title.setVisibility(View.GONE);
        }
        // Hidden up front; only the event branch without an image shows it again.
        shareCardViewHolder.eventDayDateLayout.setVisibility(View.GONE);
        // A slide whose type is social_campaign, ignoring case, gets the campaign card; every
        // other slide takes the content-card branch.
        if (AppUtils.isValidString(carouselSlide.getType_()) && carouselSlide.getType_().equalsIgnoreCase("social_campaign")) {
            shareCardViewHolder.title.setMaxLines(1);
            shareCardViewHolder.campaignShareLayout.setVisibility(View.VISIBLE);
            shareCardViewHolder.publishedDate.setVisibility(View.GONE);
            // The portal's default image address counts as no image
            if (AppUtils.isValidString(carouselSlide.getImage_()) && !"https://portal.example".equals(carouselSlide.getImage_())) {
                // Glide centre-crops the image into sliderImage; the listener gets this adapter,
                // the slide and the holder.
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.context).load(AppUtils.normalizeBaseUrl(carouselSlide.getImage_())).centerCrop();
                requestBuilder.listener(new ImageLoadListener(this, carouselSlide, shareCardViewHolder, 5));
                requestBuilder.into(shareCardViewHolder.sliderImage);
            } else {
                // Without a usable image the fallback drawing depends only on whether the campaign
                // has a URL preview.
                loadCampaignImage(carouselSlide.getCampaignData().getUrlPreview(), shareCardViewHolder.sliderImage, shareCardViewHolder.campaignPlaceholder);
            }
            final ActivityItem2 campaignData = carouselSlide.getCampaignData();
            // Each network row is shown only when its object exists, and its shared tick only when
            // isHasShared is true; with no networks object the three rows keep whatever visibility
            // they already have.
            if (campaignData.getNetworks() != null) {
                if (campaignData.getNetworks().getFacebook() != null) {
                    shareCardViewHolder.facebookLayout.setVisibility(View.VISIBLE);
                    if (campaignData.getNetworks().getFacebook().isHasShared()) {
                        shareCardViewHolder.facebookShared.setVisibility(View.VISIBLE);
                    } else {
                        shareCardViewHolder.facebookShared.setVisibility(View.GONE);
                    }
                } else {
                    shareCardViewHolder.facebookLayout.setVisibility(View.GONE);
                }
                if (campaignData.getNetworks().getTwitter() != null) {
                    shareCardViewHolder.twitterLayout.setVisibility(View.VISIBLE);
                    if (campaignData.getNetworks().getTwitter().isHasShared()) {
                        shareCardViewHolder.twitterShared.setVisibility(View.VISIBLE);
                    } else {
                        shareCardViewHolder.twitterShared.setVisibility(View.GONE);
                    }
                } else {
                    shareCardViewHolder.twitterLayout.setVisibility(View.GONE);
                }
                if (campaignData.getNetworks().getLinkedin() != null) {
                    shareCardViewHolder.linkedinLayout.setVisibility(View.VISIBLE);
                    if (campaignData.getNetworks().getLinkedin().isHasShared()) {
                        shareCardViewHolder.linkedinShared.setVisibility(View.VISIBLE);
                    } else {
                        shareCardViewHolder.linkedinShared.setVisibility(View.GONE);
                    }
                } else {
                    shareCardViewHolder.linkedinLayout.setVisibility(View.GONE);
                }
            }
        } else {
            shareCardViewHolder.title.setMaxLines(2);
            shareCardViewHolder.campaignShareLayout.setVisibility(View.GONE);
            // Events with a timezone name show the standardized start date as given; if that date
            // is missing, publishedDate keeps its current visibility and text.
            if (AppUtils.isValidString(carouselSlide.getContentType_()) && carouselSlide.getContentType_().equalsIgnoreCase("event") && AppUtils.isValidString(carouselSlide.getCampaignData().getTimezoneName())) {
                if (carouselSlide.getCampaignData().getStandardizedEvent() != null && AppUtils.isValidString(carouselSlide.getCampaignData().getStandardizedEvent().getStartDate())) {
                    shareCardViewHolder.publishedDate.setVisibility(View.VISIBLE);
                    shareCardViewHolder.publishedDate.setText(carouselSlide.getCampaignData().getStandardizedEvent().getStartDate());
                }
            } else {
                shareCardViewHolder.publishedDate.setVisibility(View.VISIBLE);
                // All other slides show the date line, blank unless both timestamps exist, in
                // which case AppUtils.formatEditedDate builds it from the publish and modified
                // times.
                if (carouselSlide.getCampaignData().getPublishAt() == null || carouselSlide.getCampaignData().getModifiedAt() == null) {
                    shareCardViewHolder.publishedDate.setText("");
                } else {
                    shareCardViewHolder.publishedDate.setText(AppUtils.formatEditedDate(this.context, carouselSlide.getCampaignData().getPublishAt(), carouselSlide.getCampaignData().getModifiedAt()));
                }
            }
            if (shareCardViewHolder.sliderImage != null) {
                // A null image or the literal noImageUrlFound, in any case, means no picture, and
                // the placeholder then depends on the content type.
                if (carouselSlide.getImage_() == null || carouselSlide.getImage_().equalsIgnoreCase("noImageUrlFound")) {
                    shareCardViewHolder.videoPlayButton.setVisibility(View.GONE);
                    // Page, album and blog slides show their own placeholder drawing; video slides
                    // hide it and show the play button instead; any other content type shows the
                    // external_carousal drawing.
                    if ("page".equalsIgnoreCase(carouselSlide.getContentType_())) {
                        shareCardViewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.page_placeholder_content));
                    } else if ("album".equalsIgnoreCase(carouselSlide.getContentType_())) {
                        shareCardViewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.album_placeholder_content));
                    } else if ("event".equalsIgnoreCase(carouselSlide.getContentType_())) {
                        shareCardViewHolder.carouselPlaceholder.setVisibility(View.GONE);
                        int dpToPx = AppUtils.dpToPx(4.0f);
                        final GradientDrawable gradientDrawable = DrawableFactory.gradientDrawable(0);
                        gradientDrawable.setStroke(AppUtils.dpToPx(1.0f), AppPreferences.getBrandColor());
                        float f = (float) dpToPx;
                        float f2 = (float) dpToPx;
                        // Radii come as x,y pairs for top-left, top-right, bottom-right and
                        // bottom-left, so with 4dp in the first four slots only the top corners
                        // are rounded; shape 0 is GradientDrawable.RECTANGLE.
                        gradientDrawable.setCornerRadii(new float[]{f, f2, f, f2, 0.0f, 0.0f, 0.0f, 0.0f});
                        gradientDrawable.setShape(0);
                        gradientDrawable.setColor(AppPreferences.getBrandColor());
                        shareCardViewHolder.sliderImage.setBackground(gradientDrawable);
                        shareCardViewHolder.eventDayDateLayout.setVisibility(View.VISIBLE);
                        // Needs startsAt to have at least four characters, since its first four
                        // are passed with the start date to formatWeekdayFull; the date text uses
                        // the start date alone.
                        if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt()) && carouselSlide.getCampaignData().getStandardizedEvent() != null) {
                            shareCardViewHolder.eventDay.setText(AppUtils.formatWeekdayFull(carouselSlide.getCampaignData().getStandardizedEvent().getStartDate(), carouselSlide.getCampaignData().getStartsAt().substring(0, 4)));
                            shareCardViewHolder.eventDate.setText(AppUtils.formatShortDate(carouselSlide.getCampaignData().getStandardizedEvent().getStartDate()));
                        }
                    } else if ("blog_post".equalsIgnoreCase(carouselSlide.getContentType_()) || "BlogPost".equalsIgnoreCase(carouselSlide.getContentType_())) {
                        shareCardViewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.blog_placeholder_content));
                    } else if ("video".equalsIgnoreCase(carouselSlide.getContentType_())) {
                        shareCardViewHolder.carouselPlaceholder.setVisibility(View.GONE);
                        shareCardViewHolder.videoPlayButton.setVisibility(View.VISIBLE);
                    } else {
                        shareCardViewHolder.carouselPlaceholder.setVisibility(View.VISIBLE);
                        shareCardViewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.external_carousal));
                    }
                } else if ("external".equalsIgnoreCase(carouselSlide.getType_())) {
                    TextView textView = (TextView) shareCardViewHolder.rootView.findViewById(R.id.linkUrl_campaign);
                    LinearLayout linearLayout = (LinearLayout) shareCardViewHolder.rootView.findViewById(R.id.linkLayout_campaign);
                    try {
                        linearLayout.setVisibility(View.VISIBLE);
                        // The host is shown without a leading www; replaceAll takes a regex, so
                        // the pattern is anchored and the dot escaped. A malformed URL throws and
                        // the catch clears the text and tag.
                        String replaceAll = new URL(carouselSlide.getCampaignData().getUrl()).getHost().replaceAll("^WWW\\.", "");
                        String replaceAll2 = replaceAll.replaceAll("^www\\.", "");
                        textView.setText(replaceAll2);
                        textView.setTag(carouselSlide.getCampaignData().getUrl());
                    } catch (Exception e) {
                        // The failure is also reported to CrashReporter, and the link row stays
                        // visible.
                        e.printStackTrace();
                        CrashReporter.logException(e);
                        textView.setText("");
                        textView.setTag("");
                    }
                    // The image loads whether or not the URL parsed; its listener receives the
                    // carousel placeholder view.
                    RequestBuilder requestBuilder = Glide.with(this.context).load(AppUtils.normalizeBaseUrl(carouselSlide.getImage_()));
                    requestBuilder.listener(new app.carousel3.ImageLoadListener(this, shareCardViewHolder.carouselPlaceholder, 0));
                    ((RequestBuilder) requestBuilder.centerCrop()).into(shareCardViewHolder.sliderImage);
                } else if ("social_campaign".equalsIgnoreCase(carouselSlide.getType_())) {
                    ((RequestBuilder) Glide.with(this.context).load(AppUtils.normalizeBaseUrl(carouselSlide.getImage_())).centerCrop()).into(shareCardViewHolder.sliderImage);
                } else {
                    // Remaining slides show the album placeholder while the image loads without
                    // Glide's transition animation, and hand that placeholder to the listener.
                    shareCardViewHolder.carouselPlaceholder.setVisibility(View.VISIBLE);
                    shareCardViewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.album_placeholder_content));
                    RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(AppUtils.normalizeBaseUrl(carouselSlide.getImage_())).centerCrop()).dontAnimate();
                    requestBuilder.listener(new app.carousel3.ImageLoadListener(this, shareCardViewHolder.carouselPlaceholder, 1));
                    requestBuilder.into(shareCardViewHolder.sliderImage);
                }
                // Applies after any image branch: video slides, and album slides flagged as video,
                // hide the placeholder, show the play button and darken the image with the
                // black_20 colour through SRC_ATOP.
                if ("video".equalsIgnoreCase(carouselSlide.getContentType_())) {
                    shareCardViewHolder.carouselPlaceholder.setVisibility(View.GONE);
                    shareCardViewHolder.videoPlayButton.setVisibility(View.VISIBLE);
                    shareCardViewHolder.sliderImage.setColorFilter(new PorterDuffColorFilter(androidx.core.content.d_2.a(AppContext.instance, R.color.black_20), PorterDuff.Mode.SRC_ATOP));
                } else if ("album".equalsIgnoreCase(carouselSlide.getContentType_()) && carouselSlide.isVideo_()) {
                    shareCardViewHolder.carouselPlaceholder.setVisibility(View.GONE);
                    shareCardViewHolder.videoPlayButton.setVisibility(View.VISIBLE);
                    shareCardViewHolder.sliderImage.setColorFilter(new PorterDuffColorFilter(androidx.core.content.d_2.a(AppContext.instance, R.color.black_20), PorterDuff.Mode.SRC_ATOP));
                }
            }
        }
        // The whole card is clickable; the listener is built with this adapter and the bound
        // slide.
        shareCardViewHolder.rootView.setOnClickListener(new ActionClickListener(3, this, carouselSlide));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The view type is ignored, so every row uses the slider_item_view layout and the same
        // holder class.
        return new ShareCardViewHolder(this, r_2.c(recyclerView, R.layout.slider_item_view, recyclerView, false));
    }

    /**
     * Draws the campaign fallback: sliderImage gets a brand-coloured rectangle with a 1dp brand
     * stroke and 4dp on every corner, and the second view is made visible. With a URL preview the
     * fill turns systemgrey6 and that view shows the album drawing; without one it shows
     * socialcampaign_big tinted white.
     */
    public final void loadCampaignImage(final UrlPreview urlPreview, final AspectRatioImageView aspectRatioImageView, final ImageView imageView) {
        final int dpToPx = AppUtils.dpToPx(4.0f);
        final GradientDrawable gradientDrawable = DrawableFactory.gradientDrawable(0);
        gradientDrawable.setStroke(AppUtils.dpToPx(1.0f), AppPreferences.getBrandColor());
        float f = (float) dpToPx;
        gradientDrawable.setCornerRadii(new float[]{f, f, f, f, f, f, f, f});
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(AppPreferences.getBrandColor());
        aspectRatioImageView.setBackground(gradientDrawable);
        imageView.setVisibility(View.VISIBLE);
        Context context = this.context;
        if (urlPreview != null) {
            gradientDrawable.setColor(context.getColor(R.color.systemgrey6));
            aspectRatioImageView.setBackground(gradientDrawable);
            imageView.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_placeholder_content));
            return;
        }
        Drawable drawable = DrawableUtils.getDrawable(context, R.drawable.socialcampaign_big);
        // A null drawable skips the tint and clears the view's background.
        if (drawable != null) {
            // Colour -1 is 0xFFFFFFFF, opaque white, so SRC_ATOP paints the icon's visible pixels
            // white.
            drawable.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        }
        imageView.setBackground(drawable);
    }

    @Override
    public final void onSharedPostClick(NavigationEvent sharedPostEvent) {
        // A null type throws NullPointerException here, before the switch.
        String str = sharedPostEvent.getType();
        str.getClass();
        // The type is mapped to an index first; any type other than people, post or site leaves -1
        // and the click does nothing.
        int i = -1;
        switch (str) {
            case "people":
                i = 0;
                break;
            case "post":
                i = 1;
                break;
            case "site":
                i = 2;
                break;
            default:
                break;
        }
        Context context = this.context;
        switch (i) {
            case 0:
                String str3 = sharedPostEvent.getPeopleId();
                // A case-insensitive match with the id stored in AppPreferences opens the self
                // profile; any other non-null id opens that person's profile, and a null id opens
                // nothing.
                if (str3 == null || !str3.equalsIgnoreCase(AppPreferences.getPeopleIdValue())) {
                    String str4 = sharedPostEvent.getPeopleId();
                    if (str4 != null) {
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", str4).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                        return;
                    }
                    return;
                }
                context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                return;
            case 1:
                context.startActivity(new Intent(context, FeedBaseActivity.class).putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", sharedPostEvent.getFeedId()));
                return;
            case 2:
                String str5 = sharedPostEvent.getSiteId();
                String str6 = sharedPostEvent.getTitle();
                // Ids accepted by AppUtils.isSalesforceId go as chatterGroupId with landTo 0; all
                // others go as siteId with the not-requested and not-featured flags.
                if (AppUtils.isSalesforceId(str5)) {
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", str5).putExtra("title", str6).putExtra("site_source", "home_dashbaord").putExtra("landTo", "0"));
                    return;
                }
                context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("siteId", str5).putExtra("title", str6).putExtra("categoryName", "").putExtra("siteId", str5).putExtra("isAccessRequested", false).putExtra("site_source", "home_dashbaord").putExtra("isFeatured", false));
                return;
            default:
                return;
        }
    }
}
