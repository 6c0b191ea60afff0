/*
 * Binds a list of carousel slides into cards, choosing what to show from each slide's type and
 * content type. onCreateViewHolder builds a CarousalViewHolder that looks up every child view
 * once. onBindViewHolder then shows or hides those views, starts Glide image loads, and paints
 * placeholder or brand-colored backgrounds, with bindCampaignImage covering campaign slides that
 * have no usable image. The adapter is also the shared-post span click handler, turning a
 * NavigationEvent into an Activity start on the adapter's context. The slide list, the context and
 * the brand color from AppPreferences are the state these paths share.
 */
package app.carousel;

import app.util.AppUtils;
import app.core.state.AppPreferences;
import app.activity.model.ActivityItem2;
import app.feed.model.FeedItem;
import app.mention.NavigationEvent;
import app.crash.CrashReporter;
import base.AppContext;
import app.image3.DrawableUtils;
import app.graphics.GradientDrawables;
import app.coroutines.CoroutineLauncher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.GlideCallbackListener;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ImageLoadListener;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class CarousalAdapter extends RecyclerView.Adapter implements SharedPostSpan.SharedSpanClickInterface {
    /**
     * Holds the CarouselSlide list passed to the constructor by reference, so changes the caller
     * makes to it appear here once the RecyclerView is notified; onBindViewHolder casts each
     * element back to CarouselSlide.
     */
    public final List items ;
    public final Context context;
    public final String feedType;


    public CarousalAdapter( final Context context, final String feedType ,ArrayList<CarouselSlide> slides) {
        super();
        this.items = slides;
        this.context = context;
        this.feedType = feedType;

    }

    @Override
    public final int getItemCount() {

        // A null list counts as zero slides, so an adapter built without data shows nothing
        // instead of failing.
        return items != null?items.size():0;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Keeps this holder out of the recycle pool. Several branches below set visibilities,
        // backgrounds and color filters without resetting them, so a reused view would carry
        // another slide's state.
        viewHolder.setIsRecyclable(false);

        CarouselSlide item = (CarouselSlide) items.get(position);
        CarousalViewHolder holder = (CarousalViewHolder) viewHolder;

        if (AppUtils.isValidText(item.getTitle_())){
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(item.getTitle_());
        }else{
            holder.titleView.setVisibility(View.GONE);
        }
        // Hidden up front; only the event-without-image path further down shows it again.
        holder.eventDayDateLayout.setVisibility(View.GONE);
        // Campaign slides, with the type matched case-insensitively, get a one-line title, the
        // share row and no date; every other type takes the else branch.
        if (AppUtils.isValidText(item.getType_()) && item.getType_().equalsIgnoreCase("campaign")) {
            holder.titleView.setMaxLines(1);
            holder.campaignShareLayout.setVisibility(View.VISIBLE);
            holder.publishedDateView.setVisibility(View.GONE);
            // An image equal to the fixed URL string is handled like a missing image and falls
            // back to the placeholder that bindCampaignImage draws.
            if (AppUtils.isValidText(item.getImage_()) && !"https://vendor.example".equals(item.getImage_())) {
                RequestBuilder thumbnailRequest = (RequestBuilder) Glide
                        .with(context).load(AppUtils.normalizeSecureUrl(item.getImage_())).centerCrop();

                // Attached before into(), which starts the request, so the listener observes this
                // load; it receives the adapter, the slide and the holder.
                thumbnailRequest.listener( new ImageLoadListener(  this,   item,   holder ,  1));

                thumbnailRequest.into(holder.sliderImage);

            }else{
                bindCampaignImage(item.getCampaignData().getOembed(),holder.sliderImage,holder.campaignPlaceholder);
            }
            ActivityItem2 campaignData = item.getCampaignData();

            // When networks is null, none of the three network rows is touched and each keeps the
            // visibility it had from the layout. Each network that is present shows its row, and
            // its check icon appears only when isHasShared is true.
            if(campaignData.getNetworks() != null) {
                if (campaignData.getNetworks().getFacebook() != null) {
                    holder.facebookLayout.setVisibility(View.VISIBLE);
                    if (campaignData.getNetworks().getFacebook().isHasShared())
                        holder.facebookSharedIcon.setVisibility(View.VISIBLE);
                    else holder.facebookSharedIcon.setVisibility(View.GONE);
                } else holder.facebookLayout.setVisibility(View.GONE);

                if (campaignData.getNetworks().getTwitter() != null) {
                    holder.twitterLayout.setVisibility(View.VISIBLE);
                    if (campaignData.getNetworks().getTwitter().isHasShared())
                        holder.twitterSharedIcon.setVisibility(View.VISIBLE);
                    else holder.twitterSharedIcon.setVisibility(View.GONE);
                } else holder.twitterLayout.setVisibility(View.GONE);

                if (campaignData.getNetworks().getLinkedin() != null) {
                    holder.linkedinLayout.setVisibility(View.VISIBLE);
                    if (campaignData.getNetworks().getLinkedin().isHasShared())
                        holder.linkedinSharedIcon.setVisibility(View.VISIBLE);
                    else holder.linkedinSharedIcon.setVisibility(View.GONE);
                } else holder.linkedinLayout.setVisibility(View.GONE);
            }
        } else {
            // Non-campaign slides allow two title lines and hide the share row.
            holder.titleView.setMaxLines(2);
            holder.campaignShareLayout.setVisibility(View.GONE);

            // Events with a timezone name show the standardized start date text as given; if that
            // date is missing, the date view is left untouched. All other content shows a
            // published or edited timestamp instead.
            if (AppUtils.isValidText(item.getContentType_()) && item.getContentType_().equalsIgnoreCase("event")
                    && AppUtils.isValidText(item.getCampaignData().getTimezoneName())) {
                if(item.getCampaignData().getStandardizedEvent() != null && AppUtils.isValidText(item.getCampaignData().getStandardizedEvent().startDate)) {
                    holder.publishedDateView.setVisibility(View.VISIBLE);
                    holder.publishedDateView.setText(item.getCampaignData().getStandardizedEvent().startDate);
                }
            }else{
                holder.publishedDateView.setVisibility(View.VISIBLE);
                // formatEditedTimestamp needs both timestamps; if either is null, the text is
                // cleared so no earlier date remains.
                if (item.getCampaignData().getPublishAt() != null && item.getCampaignData().getModifiedAt() != null) {
                    holder.publishedDateView.setText(AppUtils.formatEditedTimestamp(context, item.getCampaignData().getPublishAt(), item.getCampaignData().getModifiedAt(), false));
                } else {
                    holder.publishedDateView.setText("");
                }
            }
            if (holder.sliderImage != null) {
                ImageView view = holder.contentPlaceholder;
                // Placeholder art is chosen by content type before any load starts: page, album
                // and blog (in either spelling) each map to their own drawable. The no-image
                // branch below may replace it or hide the view.
                if (item.getContentType_().equalsIgnoreCase("page")) {
                    view.setBackground(DrawableUtils.getDrawable(context, R.drawable.page_placeholder_content));
                } else if (item.getContentType_().equalsIgnoreCase("album")) {
                    view.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_placeholder_content));
                } else if (item.getContentType_().equalsIgnoreCase("blog_post") || item.getContentType_().equalsIgnoreCase("BlogPost")) {
                    view.setBackground(DrawableUtils.getDrawable(context, R.drawable.blog_placeholder_content));
                }

                // noImageUrlFound marks a missing image and is matched case-insensitively; both it
                // and null take the placeholder branch further down.
                if (item.getImage_() != null && !item.getImage_().equalsIgnoreCase("noImageUrlFound")) {
                    // External slides also show the host of the link in a label.
                    if (item.getType_().equalsIgnoreCase("external")) {
                        TextView linkUrl =   holder.rootView.findViewById(R.id.linkUrl_campaign);
                        LinearLayout linkLayout =  holder.rootView.findViewById(R.id.linkLayout_campaign);
                        try {
                            linkLayout.setVisibility(View.VISIBLE);
                            // new URL throws for a null or malformed address; the catch then
                            // clears both the label and its tag. The tag keeps the full address,
                            // while the label shows only the host.
                            URL url = new URL(item.getCampaignData().getUrl());
                            String domainName = url.getHost();
                            domainName = domainName.replaceFirst("^WWW\\.", "").replaceFirst("^www\\.", "");
                            linkUrl.setText(domainName);
                            linkUrl.setTag(item.getCampaignData().getUrl());
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReporter.logException(e);
                            linkUrl.setText("");
                            linkUrl.setTag("");
                        }
                        RequestBuilder thumbnailRequest = Glide
                                .with(context).load(AppUtils.normalizeSecureUrl(item.getImage_()));
                        // Attached before into(), so it observes this request; it receives the
                        // placeholder view along with the adapter.
                        thumbnailRequest.listener( new GlideCallbackListener(  1,   this,   view));

                        RequestBuilder requestBuilder2 = (RequestBuilder) thumbnailRequest
                                .centerCrop();
                        requestBuilder2.into(holder.sliderImage);

                    } else if (item.getType_().equalsIgnoreCase("campaign")) {

                        RequestBuilder thumbnailRequest = (RequestBuilder) Glide
                                .with(context).load(AppUtils.normalizeSecureUrl(item.getImage_())).centerCrop();
                        thumbnailRequest
                                .into(holder.sliderImage);
                    } else {
                        // Other types load through BindingAdapters.buildImageModel instead of a
                        // normalized URL, and dontAnimate turns off Glide's transition so the
                        // image appears at once.
                        RequestBuilder thumbnailRequest = (RequestBuilder) ((RequestBuilder) Glide
                                .with(context).load(binding.BindingAdapters.buildImageModel(item.getImage_())).centerCrop()).dontAnimate();
                        thumbnailRequest.into(holder.sliderImage);
                    }

                } else {
                    // No image: the play button is hidden first, and only the video case below
                    // shows it again.
                    holder.videoPlayButton.setVisibility(View.GONE);
                    if (item.getContentType_().equalsIgnoreCase("page")) {
                        view.setBackground(DrawableUtils.getDrawable(context, R.drawable.page_placeholder_content));
                    }
                    else if (item.getContentType_().equalsIgnoreCase("album")) {
                        view.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_placeholder_content));
                    }
                    else if (item.getContentType_().equalsIgnoreCase("event")) {
                        // Events without an image hide the placeholder and show a brand-colored
                        // card with a day and date block, drawn as a rectangle stroked and filled
                        // in the brand color.
                        view.setVisibility(View.GONE);
                        int cornerRadius = AppUtils.densityScaleInt(4.0f);
                        GradientDrawable gradientDrawable = GradientDrawables.create(0);
                        gradientDrawable.setStroke(AppUtils.densityScaleInt(1.0f), AppPreferences.getBrandColorInt());
                        float _cornerRadius =  (float)cornerRadius;

                        // Rounded top corners, square bottom corners
                        float _topLeftRadius = _cornerRadius;
                        float _topRightRadius = _cornerRadius;
                        float _bottomRightRadius = 0.0f;
                        float _bottomLeftRadius = 0.0f;
                        // setCornerRadii takes x,y pairs in the order top-left, top-right,
                        // bottom-right, bottom-left. With a scaled radius r this array is
                        // {r,r,r,r,0,0,0,0}.
                        float[] radii = new float[] {_topLeftRadius,_topLeftRadius,_topRightRadius,_topRightRadius,_bottomRightRadius,_bottomRightRadius,_bottomLeftRadius,_bottomLeftRadius};
                        gradientDrawable.setCornerRadii(radii);
                        // Shape 0 is GradientDrawable.RECTANGLE, the shape the corner radii apply
                        // to.
                        gradientDrawable.setShape(0);
                        gradientDrawable.setColor(AppPreferences.getBrandColorInt());
                        holder.sliderImage.setBackground(gradientDrawable);
                        holder.eventDayDateLayout.setVisibility(View.VISIBLE);

                        // Skipped when the start timestamp is empty, which leaves the day and date
                        // text as laid out. Otherwise the timestamp must have at least four
                        // characters, because its first four are passed with monthDate to
                        // getDayOfWeekName.
                        if(AppUtils.isValidText(item.getCampaignData().getStartsAt())){
                            //day
                            String day = AppUtils.getDayOfWeekName(item.getCampaignData().getStandardizedEvent().monthDate, item.getCampaignData().getStartsAt().substring(0, 4));
                            holder.eventDayView.setText(day);
                            //date
                            String date = AppUtils.formatDayMonth(item.getCampaignData().getStandardizedEvent().monthDate);
                            holder.eventDateView.setText(date);

                        }
                    } else if (item.getContentType_().equalsIgnoreCase("blog_post") || item.getContentType_().equalsIgnoreCase("BlogPost")) {
                        view.setBackground(DrawableUtils.getDrawable(context, R.drawable.blog_placeholder_content));
                    }
                    else if (item.getContentType_().equalsIgnoreCase("video")) {
                        // Video slides without an image show the play button instead of
                        // placeholder art.
                        view.setVisibility(View.GONE);
                        holder.videoPlayButton.setVisibility(View.VISIBLE);
                    } else {
                        // Any other content type, external included, gets the external placeholder
                        // and is made visible explicitly.
                        view.setVisibility(View.VISIBLE);
                        view.setBackground(DrawableUtils.getDrawable(context, R.drawable.external_carousal));
                    }
                }
                // Runs after both image branches, so for video, and for albums flagged as video,
                // it overrides the placeholder and play-button settings made there. The black_20
                // color is drawn with SRC_ATOP, which tints only the image's opaque pixels under
                // the play button.
                if(item.getContentType_().equalsIgnoreCase("video")){
                    holder.contentPlaceholder.setVisibility(View.GONE);
                    holder.videoPlayButton.setVisibility(View.VISIBLE);
                    int color= ContextCompat.getColor(AppContext.instance, R.color.black_20);
                    holder.sliderImage.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                }else if(item.getContentType_().equalsIgnoreCase("album") && item.isVideo_()){
                    holder.contentPlaceholder.setVisibility(View.GONE);
                    holder.videoPlayButton.setVisibility(View.VISIBLE);
                    int color= ContextCompat.getColor(AppContext.instance, R.color.black_20);
                    holder.sliderImage.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                }

            }
        }
        // Set for every slide type, after all other binding.
        holder.rootView.setOnClickListener( new androidx.appcompat.widget.c_2(15,this,item));
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        View layout = androidx.fragment.app.r_2.c(view,  R.layout.sf_carousal_mobile_item ,view, false);

        // Each holder gets this adapter and reads its context to tint and load drawables.
        return new CarousalViewHolder(this,layout);
    }

    @Override
    public final void onSharedPostClick(NavigationEvent navigationEvent) {
        // Dispatches on the event type; any type other than site, post or people starts nothing.
        switch (navigationEvent.getType()) {
            case "site": {
                String siteId = navigationEvent.getSiteId();
                String groupTitle = navigationEvent.getTitle();
                // hasPrefix0f decides which extra carries the id. Matching ids go out as
                // chatterGroupId with landTo "0"; others go out as siteId, with the
                // access-requested and featured flags set to false.
                if (AppUtils.hasPrefix0f(siteId)) {
                    context.startActivity(
                            new Intent(context, SiteDetailBase_Activity.class)
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("chatterGroupId", siteId).putExtra("title", groupTitle)
                                    .putExtra("site_source", "home_dashbaord")
                                    .putExtra("landTo", "0")


                    );
                } else {
                    context.startActivity(
                            new Intent(context, SiteDetailBase_Activity.class)
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("siteId", siteId).putExtra("title", groupTitle).putExtra("categoryName", "")
                                    .putExtra("siteId", siteId).putExtra("isAccessRequested", false)
                                    .putExtra("site_source", "home_dashbaord")
                                    .putExtra("isFeatured", false)
                    );
                }
                break;
            }

            case "post":
                // Shared posts open the feed screen with only the feed id.
                context.startActivity(
                        new Intent(context, FeedBaseActivity.class)
                                .putExtra("contentType", "ContentFeedItem_sharedpost")
                                .putExtra("feedId", navigationEvent.getFeedId())
                );
                break;

            case "people":
                String peopleId = navigationEvent.getPeopleId();
                // An id equal to AppPreferences.getSfUserId(), compared case-insensitively, opens
                // the self-profile screen without an id. Any other non-null id opens that person's
                // profile, and a null id opens nothing.
                if (peopleId != null && peopleId.equalsIgnoreCase(AppPreferences.getSfUserId())) {
                    context.startActivity(
                            new Intent(context, DetailActivity_All.class)
                                    .putExtra("comingFrom", "contentFeed")
                                    .putExtra("contentType", "SelfProfile")
                    );
                } else if (peopleId != null) {
                    context.startActivity(
                            new Intent(context, DetailActivity_All.class)
                                    .putExtra("peopleId", peopleId)
                                    .putExtra("comingFrom", "contentFeed")
                                    .putExtra("contentType", "OtherProfile")
                    );
                }
                break;

        }
    }

    /**
     * Draws a placeholder card for campaign slides without a usable image. The background is a
     * rectangle with a brand-colored stroke and every corner rounded by the scaled 4.0 radius, and
     * its fill starts in the brand color. With an oembed present, the fill switches to systemgrey6
     * and the album placeholder is shown. Otherwise the socialcampaign icon, tinted white, sits on
     * the brand fill. The placeholder view is made visible in both cases.
     */
    public final void bindCampaignImage(FeedItem oembed, AspectRatioImageView sliderImage, ImageView campaignPlaceholder) {
        int cornerRadius = AppUtils.densityScaleInt(4.0f);
        GradientDrawable gradientDrawable = GradientDrawables.create(0);
        gradientDrawable.setStroke(AppUtils.densityScaleInt(1.0f), AppPreferences.getBrandColorInt());
        float  _cornerRadius =  (float)cornerRadius;
        float _2dRadius = _cornerRadius;
        float _topLeftRadius = _cornerRadius;
        float _topRightRadius = _cornerRadius;
        float _bottomLeftRadius = _cornerRadius;
        // All eight entries hold the same radius, so all four corners round alike.
        float[] radii = new float[] {_2dRadius,_2dRadius,_topLeftRadius,_topLeftRadius,_topRightRadius,_topRightRadius,_bottomLeftRadius,_bottomLeftRadius};
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(AppPreferences.getBrandColorInt());
        sliderImage.setBackground(gradientDrawable);
        campaignPlaceholder.setVisibility(View.VISIBLE);
        if (oembed != null ) {
            gradientDrawable.setColor(context.getColor(R.color.systemgrey6));
            sliderImage.setBackground(gradientDrawable);
            campaignPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_placeholder_content));
        } else {
            Drawable tintableIcon = DrawableUtils.getDrawable(context, R.drawable.socialcampaign_big);
            // If getDrawable returns null, that null is then set as the background, which clears
            // it.
            if (tintableIcon != null) {
                tintableIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
            campaignPlaceholder.setBackground(tintableIcon);
        }

    }


}
