/*
 * Binds carousel slides into RecyclerView rows and opens profile, feed or site screens when a name
 * inside a slide caption is tapped. The constructor builds one static Picasso instance the first
 * time it runs, and later adapters reuse it. getItemViewType picks a layout code from the position
 * and the list size, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * an EventCarouselHolder from a CarouselSlide. Social campaign slides get a brand-colored share
 * button and a shared mark for each network; other slides load an image or show a placeholder for
 * their type, then add a link host, an author or site line, or event dates. The ClickSpans built
 * while binding receive this adapter, which implements the span click interface through
 * onSharedPostClick.
 */
package app.carousel3;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.k_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.x;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.LinkedinShare;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.TwitterShare;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;

import activity.model.ActivityItem2;
import app.album.listeners.ClickSpan;
import app.campaign.ActionClickListener;
import app.core.BitmapCache;
import app.image2.ViewUtils;
import app.net.AppPreferences;
import util.AppUtils;
import base.AppContext;
import crash.CrashReporter;
import fonts.FontCache;
import app.image.DrawableHelper;
import app.common.ProgressViewHolder;
import app.mention.NavigationEvent;
import app.image3.DrawableUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class CarouselAdapter2 extends RecyclerView.Adapter implements SharedPostSpan.SharedSpanClickInterface {

    /**
     * Points at the static sharedPicasso, so every adapter loads images through the same instance
     * and its BitmapCache.
     */
    public final Picasso picasso;
    /**
     * Raw list whose elements are cast to CarouselSlide when bound; it may be null, and
     * getItemCount and getItemViewType then treat it as empty.
     */
    public final List items;
    public final Context context;

    /**
     * Stays null until the first constructor call and is never replaced after that.
     */
    private static Picasso sharedPicasso;

    /**
     * The context argument is kept for inflating, resolving resources and starting activities. The
     * Picasso setup uses the global AppContext.instance instead, so the null check tests that
     * global and not the argument. The list reference is stored as is, so later changes to the
     * caller's list show up here.
     */
    public CarouselAdapter2(Context context, ArrayList items) {
        Context appContext = AppContext.instance;
        if (appContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // Picasso instance backed by the app's HTTP client, shared by all carousel adapters
        if (sharedPicasso == null) {
            // Uses the application context so the long-lived static instance never holds a
            // shorter-lived context.
            Context applicationContext = appContext.getApplicationContext();
            x downloader = new x(AppUtils.createOkHttpClient());
            // This one BitmapCache is handed to the stats object, the dispatcher and the Picasso
            // constructor, so all three work against the same cache.
            BitmapCache bitmapCache = new BitmapCache(applicationContext, 2);
            f0_2 executorService = new f0_2();
            RequestTransformer requestTransformer = RequestTransformer.IDENTITY;
            k0_2 stats = new k0_2(bitmapCache);
            k_2 dispatcher = new k_2(applicationContext, executorService, c0_2.m, downloader, bitmapCache, stats);
            sharedPicasso = new c0_2(applicationContext, dispatcher, bitmapCache, null, requestTransformer, stats);
        }
        this.picasso = sharedPicasso;
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so RecyclerView asks for no bindings.
        List list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Layout codes: position 0 gives 0; other positions give 2 when the list has exactly two
        // items and 1 otherwise. For example, a two-item list maps to 0 and 2, and a three-item
        // list maps to 0, 1 and 1. A null or empty list or a null element gives 1. Any exception,
        // such as an index out of range, is reported and gives -1, which onCreateViewHolder turns
        // into a progress row.
        List list = this.items;
        try {
            // The size check runs before get, so an empty list returns 1 without indexing into it.
            if (list == null || list.size() <= 0 || list.get(position) == null) {
                return 1;
            }
            if (position == 0) {
                return 0;
            }
            return list.size() == 2 ? 2 : 1;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.logError(e);
            return -1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityItem2 activityItem;
        RequestCreator request;
        // Binding switches many views to VISIBLE without ever switching them back, for example
        // linkLayout, siteLinkText and timeDateLayout. Keeping the holder out of reuse stops those
        // states from carrying over to another slide.
        holder.setIsRecyclable(false);
        // Every element must be a CarouselSlide and every holder an EventCarouselHolder; a
        // ProgressViewHolder from the fallback type would fail this cast.
        CarouselSlide carouselSlide = (CarouselSlide) items.get(position);
        EventCarouselHolder eventCarouselHolder = (EventCarouselHolder) holder;
        TextView textView = eventCarouselHolder.linkUrlText;
        activityItem = carouselSlide.getCampaignData();
        Context context = this.context;
        // Runs on every bind, before the branches below set these resources as placeholder
        // backgrounds.
        AppUtils.tintGray2Icon(R.drawable.album_placeholder_content, context);
        AppUtils.tintGray2Icon(R.drawable.page_placeholder_content, context);
        AppUtils.tintGray2Icon(R.drawable.blog_placeholder_content, context);
        AppUtils.tintGray2Icon(R.drawable.external_carousal, context);
        AppUtils.setBlackIconDimmed(R.drawable.url_placeholder, context);
        eventCarouselHolder.titleText.setText(carouselSlide.getTitle_());
        // Resets the optional sections to GONE on every bind; the branches below turn on only the
        // ones that apply to this slide.
        eventCarouselHolder.shareLayout.setVisibility(View.GONE);
        eventCarouselHolder.campaignPlaceholder.setVisibility(View.GONE);
        eventCarouselHolder.dayDateLayout.setVisibility(View.GONE);
        eventCarouselHolder.videoPlayIcon.setVisibility(View.GONE);
        // The type check ignores case, and getType_ must be non-null here and in the later type
        // checks.
        boolean equalsIgnoreCase = carouselSlide.getType_().equalsIgnoreCase("social_campaign");
        RoundedImageView roundedImageView = eventCarouselHolder.sliderImage;
        if (equalsIgnoreCase) {
            eventCarouselHolder.shareLayout.setVisibility(View.VISIBLE);
            // Share taps go to an ActionClickListener built with this adapter and the slide's
            // campaign data.
            ActionClickListener actionClickListener = new ActionClickListener(5, this, activityItem);
            TextView textView2 = eventCarouselHolder.shareButton;
            textView2.setOnClickListener(actionClickListener);
            // Builds an outlined button background: gradient type 0 and shape 0 are LINEAR and
            // RECTANGLE, with a 1dp brand-color stroke. All eight radii are 4dp, an x and y pair
            // for each of the four corners, so every corner is rounded equally.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setGradientType(0);
            int dpToPx = AppUtils.dpToPx(4.0f);
            gradientDrawable.setStroke(AppUtils.dpToPx(1.0f), AppPreferences.getBrandColor());
            float f = dpToPx;
            gradientDrawable.setCornerRadii(new float[]{f, f, f, f, f, f, f, f});
            gradientDrawable.setShape(0);
            textView2.setBackground(gradientDrawable);
            textView2.setTextColor(AppPreferences.getBrandColor());
            // One tinted check drawable becomes the background of all three network icons, so they
            // always show the same brand tint.
            Drawable e02 = DrawableUtils.getDrawable(context, R.drawable.check_social);
            e02.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
            ImageView imageView = eventCarouselHolder.twitterSharedIcon;
            imageView.setBackground(e02);
            ImageView imageView2 = eventCarouselHolder.facebookSharedIcon;
            imageView2.setBackground(e02);
            ImageView imageView3 = eventCarouselHolder.linkedinSharedIcon;
            imageView3.setBackground(e02);
            // An image is loaded only when the URL is a valid string and is not the literal
            // placeholder URL. bindLinkPreview runs on both paths first, so the colored background
            // and the placeholder show until Glide fills the image view.
            if (AppUtils.isValidString(carouselSlide.getImage_()) && !carouselSlide.getImage_().equals("https://company.example")) {
                bindLinkPreview(carouselSlide, roundedImageView, eventCarouselHolder.campaignPlaceholder);
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(AppUtils.normalizeBaseUrl(carouselSlide.getImage_())).centerCrop();
                requestBuilder.listener(new com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ImageLoadListener(this, carouselSlide, eventCarouselHolder, 6));
                requestBuilder.into(roundedImageView);
            } else {
                bindLinkPreview(carouselSlide, roundedImageView, eventCarouselHolder.campaignPlaceholder);
            }
            // With no networks data, the three network rows keep whatever visibility the layout
            // inflated them with.
            if (activityItem.getNetworks() != null) {
                // getTag must be non-null on these layouts. When facebookLayout is tagged "25",
                // none of the three network rows is touched. The Twitter and LinkedIn rows also
                // test their own tags for the same value.
                if (!eventCarouselHolder.facebookLayout.getTag().equals("25")) {
                    if (activityItem.getNetworks().getFacebook() != null) {
                        eventCarouselHolder.facebookLayout.setVisibility(View.VISIBLE);
                        // The shared check icon appears only when that network reports the
                        // campaign as already shared.
                        if (activityItem.getNetworks().getFacebook().isHasShared()) {
                            imageView2.setVisibility(View.VISIBLE);
                        } else {
                            imageView2.setVisibility(View.GONE);
                        }
                    } else {
                        eventCarouselHolder.facebookLayout.setVisibility(View.GONE);
                    }
                    TwitterShare twitter = activityItem.getNetworks().getTwitter();
                    View view = eventCarouselHolder.twitterLayout;
                    if (twitter == null || view.getTag().equals("25")) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                        if (activityItem.getNetworks().getTwitter().isHasShared()) {
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                    LinkedinShare networks = activityItem.getNetworks().getLinkedin();
                    View view2 = eventCarouselHolder.linkedinLayout;
                    if (networks == null || view2.getTag().equals("25")) {
                        view2.setVisibility(View.GONE);
                    } else {
                        view2.setVisibility(View.VISIBLE);
                        if (activityItem.getNetworks().getLinkedin().isHasShared()) {
                            imageView3.setVisibility(View.VISIBLE);
                        } else {
                            imageView3.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // The string "noImageUrlFound" is treated the same as a missing image. A slide whose
            // type is neither external nor content loads nothing, even when it has an image.
            if (carouselSlide.getImage_() != null && !carouselSlide.getImage_().equalsIgnoreCase("noImageUrlFound")) {
                if (carouselSlide.getType_().equalsIgnoreCase("external")) {
                    // External image URLs go through normalizeBaseUrl, while content URLs below
                    // are loaded unchanged. fit waits until the view has been measured and scales
                    // the image to its size; centerCrop fills that size.
                    request = this.picasso.load(AppUtils.normalizeBaseUrl(carouselSlide.getImage_()));
                    request.fit();
                    request.centerCrop();
                    request.into(roundedImageView, new CarouselImageCallback(this, eventCarouselHolder.carouselPlaceholder, 0));
                } else if (carouselSlide.getType_().equalsIgnoreCase("content")) {
                    if (carouselSlide.getContentType_().equalsIgnoreCase("album")) {
                        // Album slides show their placeholder before loading, and the callback is
                        // given that placeholder view.
                        eventCarouselHolder.carouselPlaceholder.setVisibility(View.VISIBLE);
                        eventCarouselHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_placeholder_content));
                        request = this.picasso.load(carouselSlide.getImage_());
                        request.fit();
                        request.centerCrop();
                        request.into(roundedImageView, new CarouselImageCallback(this, eventCarouselHolder.carouselPlaceholder, 1));
                    } else {
                        request = this.picasso.load(carouselSlide.getImage_());
                        request.fit();
                        request.centerCrop();
                        // Non-album content loads with no callback, so nothing changes the
                        // placeholder when this load ends.
                        request.into(roundedImageView, null);
                    }
                }
            } else {
                // Placeholder by content type when there is no image: page, album and blog each
                // get their own drawable, and any unmatched type gets the external one. Event
                // hides the placeholder because the event block below paints a colored date box
                // instead. Video hides it and shows the play icon.
                eventCarouselHolder.videoPlayIcon.setVisibility(View.GONE);
                eventCarouselHolder.carouselPlaceholder.setVisibility(View.VISIBLE);
                if (carouselSlide.getContentType_().equalsIgnoreCase("page")) {
                    eventCarouselHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.page_placeholder_content));
                } else if (carouselSlide.getContentType_().equalsIgnoreCase("album")) {
                    eventCarouselHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_placeholder_content));
                } else if (carouselSlide.getContentType_().equalsIgnoreCase("event")) {
                    eventCarouselHolder.carouselPlaceholder.setVisibility(View.GONE);
                } else if (carouselSlide.getContentType_().equalsIgnoreCase("blog_post") || carouselSlide.getContentType_().equalsIgnoreCase("BlogPost")) {
                    eventCarouselHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.blog_placeholder_content));
                } else if (carouselSlide.getContentType_().equalsIgnoreCase("video")) {
                    eventCarouselHolder.carouselPlaceholder.setVisibility(View.GONE);
                    eventCarouselHolder.videoPlayIcon.setVisibility(View.VISIBLE);
                } else {
                    eventCarouselHolder.carouselPlaceholder.setVisibility(View.VISIBLE);
                    eventCarouselHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.external_carousal));
                }
            }
            // Runs after the placeholder choice and overrides it. Video slides, and album slides
            // flagged as video, hide the placeholder, show the play icon and darken the image with
            // a black_20 SRC_ATOP filter.
            if (carouselSlide.getContentType_().equalsIgnoreCase("video")) {
                eventCarouselHolder.carouselPlaceholder.setVisibility(View.GONE);
                eventCarouselHolder.videoPlayIcon.setVisibility(View.VISIBLE);
                int blackColor = ContextCompat.getColor(AppContext.instance, R.color.black_20);
                roundedImageView.setColorFilter(new PorterDuffColorFilter(blackColor, PorterDuff.Mode.SRC_ATOP));
            } else if (carouselSlide.getContentType_().equalsIgnoreCase("album") && carouselSlide.isVideo_()) {
                eventCarouselHolder.carouselPlaceholder.setVisibility(View.GONE);
                eventCarouselHolder.videoPlayIcon.setVisibility(View.VISIBLE);
                int blackColor = ContextCompat.getColor(AppContext.instance, R.color.black_20);
                roundedImageView.setColorFilter(new PorterDuffColorFilter(blackColor, PorterDuff.Mode.SRC_ATOP));
            }
            if (carouselSlide.getType_().equalsIgnoreCase("external")) {
                try {
                    eventCarouselHolder.linkLayout.setVisibility(View.VISIBLE);
                    textView.setText(new URL(carouselSlide.getCampaignData().getUrl()).getHost().replaceFirst("^WWW\\.", "").replaceFirst("^www\\.", ""));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    CrashReporter.logError(e2);
                    textView.setText("");
                }
            } else if (carouselSlide.getType_().equalsIgnoreCase("content")) {
                String str;
                // Blog posts show an author line built from the common_share_by string. The
                // author's name becomes a clickable span that opens that person's profile.
                if (carouselSlide.getContentType_().equalsIgnoreCase("blog_post") || carouselSlide.getContentType_().equalsIgnoreCase("BlogPost")) {
                    TextView textView3 = eventCarouselHolder.siteLinkText;
                    textView3.setVisibility(View.VISIBLE);
                    String string = context.getString(R.string.common_share_by, carouselSlide.getCampaignData().getAuthoredBy().getName());
                    SpannableString spannableString = new SpannableString(string);
                    NavigationEvent sharedPostEvent = DrawableUtils.createPeopleEvent(carouselSlide.getCampaignData().getAuthoredBy().getUserId());
                    ClickSpan clickSpan = new ClickSpan(sharedPostEvent, this, AppPreferences.getBrandColor(), 3);
                    // The span starts at the first place the name appears in the formatted string
                    // and ends name-length characters later. For example, if the name starts at
                    // index 9 and has 4 characters, the span covers 9 to 13. If the template text
                    // contains the name earlier, the span lands there instead.
                    int indexOf = string.indexOf(carouselSlide.getCampaignData().getAuthoredBy().getName());
                    int indexOf2 = string.indexOf(carouselSlide.getCampaignData().getAuthoredBy().getName());
                    binding.BindingAdapters.applyClickSpan(clickSpan, spannableString, indexOf, carouselSlide.getCampaignData().getAuthoredBy().getName().length() + indexOf2, context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
                    androidx.fragment.app.r_2.v(textView3, spannableString);
                } else {
                    if (carouselSlide.getContentType_().equalsIgnoreCase("event")) {
                        String image_ = carouselSlide.getImage_();
                        // An event without an image gets a solid brand-color box in place of the
                        // image. Only the first four radii are 4dp, which rounds the top-left and
                        // top-right corners and leaves the bottom square. The day and date labels
                        // inside the box are filled from the standardized event.
                        if (image_ == null || image_.equalsIgnoreCase("noImageUrlFound")) {
                            eventCarouselHolder.carouselPlaceholder.setVisibility(View.GONE);
                            int dpToPx2 = AppUtils.dpToPx(4.0f);
                            GradientDrawable gradientDrawable2 = DrawableHelper.gradientDrawable(0);
                            gradientDrawable2.setStroke(AppUtils.dpToPx(1.0f), AppPreferences.getBrandColor());
                            float f2 = dpToPx2;
                            gradientDrawable2.setCornerRadii(new float[]{f2, f2, f2, f2, 0.0f, 0.0f, 0.0f, 0.0f});
                            gradientDrawable2.setShape(0);
                            gradientDrawable2.setColor(AppPreferences.getBrandColor());
                            roundedImageView.setBackground(gradientDrawable2);
                            eventCarouselHolder.dayDateLayout.setVisibility(View.VISIBLE);
                            if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt()) && carouselSlide.getCampaignData().getStandardizedEvent() != null) {
                                // Passes the first four characters of startsAt, so startsAt must
                                // be at least four characters long or substring throws.
                                eventCarouselHolder.eventDayText.setText(AppUtils.formatWeekdayFull(carouselSlide.getCampaignData().getStandardizedEvent().getMonthDate(), carouselSlide.getCampaignData().getStartsAt().substring(0, 4)));
                                eventCarouselHolder.eventDateText.setText(AppUtils.formatShortDate(carouselSlide.getCampaignData().getStandardizedEvent().getMonthDate()));
                            }
                        }
                        // When a timezone name is present, the from/to block is hidden. The
                        // standardized start date goes into siteLinkText, and the day and date
                        // labels are rewritten in a different format, replacing the ones set
                        // above.
                        if (AppUtils.isValidString(carouselSlide.getCampaignData().getTimezoneName())) {
                            eventCarouselHolder.timeDateLayout.setVisibility(View.GONE);
                            if (carouselSlide.getCampaignData().getStandardizedEvent() != null && AppUtils.isValidString(carouselSlide.getCampaignData().getStandardizedEvent().getStartDate())) {
                                eventCarouselHolder.siteLinkText.setVisibility(View.VISIBLE);
                                eventCarouselHolder.siteLinkText.setText(carouselSlide.getCampaignData().getStandardizedEvent().getStartDate());
                                eventCarouselHolder.eventDayText.setText(AppUtils.formatWeekdayName(carouselSlide.getCampaignData().getStartsAt()));
                                eventCarouselHolder.eventDateText.setText(AppUtils.formatMonthDay(carouselSlide.getCampaignData().getStandardizedEvent().getMonthDate()));
                            }
                        } else {
                            eventCarouselHolder.timeDateLayout.setVisibility(View.VISIBLE);
                            // The multi-day all-day case must be tested before the single all-day
                            // and multi-day cases, or such an event would match only one of them.
                            // Multi-day all-day shows a start-to-end date range with the all-day
                            // label. All-day shows only the start date with that label. Multi-day
                            // shows a date range and a time range. Anything else shows the start
                            // date and a time range. Each case writes text only when the dates it
                            // needs are valid.
                            if (carouselSlide.getCampaignData().getIsMultiDay() && carouselSlide.getCampaignData().getIsAllDay()) {
                                if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt()) && AppUtils.isValidString(carouselSlide.getCampaignData().getEndsAt())) {
                                    eventCarouselHolder.fromToDateText.setText(ViewUtils.joinWithDash(AppUtils.formatMonthDayShort(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatDateMonthYear(carouselSlide.getCampaignData().getEndsAt())));
                                    eventCarouselHolder.fromToTimeText.setText(context.getResources().getString(R.string.event_all_day));
                                }
                            } else if (carouselSlide.getCampaignData().getIsAllDay()) {
                                if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt())) {
                                    eventCarouselHolder.fromToDateText.setText(AppUtils.formatDateMonthYear(carouselSlide.getCampaignData().getStartsAt()));
                                    eventCarouselHolder.fromToTimeText.setText(context.getResources().getString(R.string.event_all_day));
                                }
                            } else if (carouselSlide.getCampaignData().getIsMultiDay()) {
                                if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt()) && AppUtils.isValidString(carouselSlide.getCampaignData().getEndsAt())) {
                                    eventCarouselHolder.fromToDateText.setText(ViewUtils.joinWithDash(AppUtils.formatMonthDayShort(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatDateMonthYear(carouselSlide.getCampaignData().getEndsAt())));
                                    eventCarouselHolder.fromToTimeText.setText(ViewUtils.joinWithDash(AppUtils.formatTimeAmPm(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatTimeAmPm(carouselSlide.getCampaignData().getEndsAt())));
                                }
                            } else if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt()) && AppUtils.isValidString(carouselSlide.getCampaignData().getEndsAt())) {
                                eventCarouselHolder.fromToDateText.setText(AppUtils.formatDateMonthYear(carouselSlide.getCampaignData().getStartsAt()));
                                eventCarouselHolder.fromToTimeText.setText(ViewUtils.joinWithDash(AppUtils.formatTimeAmPm(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatTimeAmPm(carouselSlide.getCampaignData().getEndsAt())));
                            }
                        }
                    } else {
                        // Other content types show a site line from the feed_shared_content
                        // string, filled with the site name and the creation date. The site name
                        // becomes a clickable span built from the site's name and id.
                        eventCarouselHolder.siteLinkText.setVisibility(View.VISIBLE);
                        if (carouselSlide.getCampaignData().getSite().getIsPrivate()) {
                            str = context.getResources().getString(R.string.feed_shared_content, carouselSlide.getCampaignData().getSite().getName(), AppUtils.formatDateOnly(carouselSlide.getCampaignData().getCreatedAt()));
                        } else {
                            str = context.getResources().getString(R.string.feed_shared_content, carouselSlide.getCampaignData().getSite().getName(), AppUtils.formatDateOnly(carouselSlide.getCampaignData().getCreatedAt()));
                        }
                        TextView textView4 = eventCarouselHolder.siteLinkText;
                        SpannableString spannableString2 = new SpannableString(str);
                        NavigationEvent sharedPostEvent2 = DrawableUtils.createSiteEvent(carouselSlide.getCampaignData().getSite().getName(), carouselSlide.getCampaignData().getSite().getId());
                        ClickSpan clickSpan2 = new ClickSpan(sharedPostEvent2, this, AppPreferences.getBrandColor(), 3);
                        // The span range is found the same way as for the author line: the first
                        // occurrence of the site name, plus its length.
                        int indexOf3 = str.indexOf(carouselSlide.getCampaignData().getSite().getName());
                        int indexOf4 = str.indexOf(carouselSlide.getCampaignData().getSite().getName());
                        binding.BindingAdapters.applyClickSpan(clickSpan2, spannableString2, indexOf3, carouselSlide.getCampaignData().getSite().getName().length() + indexOf4, context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
                        androidx.fragment.app.r_2.v(textView4, spannableString2);
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        // Maps layout codes to views: 0 inflates showcase_item_50, 1 inflates showcase_item_25, 2
        // inflates showcase_item_50_2, and any other code, including -1, inflates
        // item_progress_bar inside a ProgressViewHolder.
        if (i != 0) {
            return i != 1 ? i != 2 ? new ProgressViewHolder(androidx.fragment.app.r_2.c(recyclerView, R.layout.item_progress_bar, recyclerView, false)) : new EventCarouselHolder(this, androidx.fragment.app.r_2.c(recyclerView, R.layout.showcase_item_50_2, recyclerView, false)) : new EventCarouselHolder(this, androidx.fragment.app.r_2.c(recyclerView, R.layout.showcase_item_25, recyclerView, false));
        }
        return new EventCarouselHolder(this, androidx.fragment.app.r_2.c(recyclerView, R.layout.showcase_item_50, recyclerView, false));
    }

    @Override
    public final void onSharedPostClick(NavigationEvent sharedPostEvent) {
        char c;
        // The first switch turns the event type into an index, with 65535 for unknown types
        // because a char cannot hold -1. The second switch acts on that index. The getClass call
        // throws on a null type before the switch is reached.
        String str = sharedPostEvent.getType();
        Context context = this.context;
        str.getClass();
        switch (str) {
            case "people":
                c = 0;
                break;
            case "post":
                c = 1;
                break;
            case "site":
                c = 2;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                String str2 = sharedPostEvent.getPeopleId();
                // Compares the tapped person's id with the stored id, ignoring case. A match opens
                // the viewer's own profile, another id opens that person's profile, and a null id
                // opens nothing.
                if (str2 != null && str2.equalsIgnoreCase(AppPreferences.getPeopleIdValue())) {
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                    return;
                }
                if (str2 != null) {
                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", str2).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                }
                return;
            case 1:
                // Shared posts open the feed screen, keyed by the event's feedId.
                context.startActivity(new Intent(context, FeedBaseActivity.class).putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", sharedPostEvent.getFeedId()));
                return;
            case 2:
                String siteId = sharedPostEvent.getId();
                // isSalesforceId decides which site screen opens. A matching id is sent as
                // chatterGroupId with landTo "0"; any other id is sent as siteId with the
                // access-requested and featured flags set to false.
                boolean isChatterGroup = AppUtils.isSalesforceId(siteId);
                String title = sharedPostEvent.getTitle();
                if (isChatterGroup) {
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", siteId).putExtra("title", title).putExtra("site_source", "home_dashbaord").putExtra("landTo", "0"));
                    return;
                } else {
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("siteId", siteId).putExtra("title", title).putExtra("categoryName", "").putExtra("siteId", siteId).putExtra("site_source", "home_dashbaord").putExtra("isAccessRequested", false).putExtra("isFeatured", false));
                    return;
                }
            // Types other than people, post and site do nothing.
            default:
                return;
        }
    }

    /**
     * Builds the campaign image background: a brand-color rectangle with only the top corners
     * rounded 4dp, and the placeholder view made visible. getListOfItem and getItem must be
     * non-null. When a URL preview exists, the same drawable is switched to systemgrey6 and set
     * again, and the placeholder shows the album drawable. Otherwise the placeholder shows the
     * large social campaign drawable tinted stickwhite.
     */
    public final void bindLinkPreview(CarouselSlide carouselSlide, RoundedImageView roundedImageView, ImageView imageView) {
        int dpToPx = AppUtils.dpToPx(4.0f);
        GradientDrawable gradientDrawable = DrawableHelper.gradientDrawable(0);
        float f = dpToPx;
        gradientDrawable.setCornerRadii(new float[]{f, f, f, f, 0.0f, 0.0f, 0.0f, 0.0f});
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(AppPreferences.getBrandColor());
        roundedImageView.setBackground(gradientDrawable);
        imageView.setVisibility(View.VISIBLE);
        if (carouselSlide.getListOfItem().getItem().getUrlPreview() != null) {
            gradientDrawable.setColor(this.context.getColor(R.color.systemgrey6));
            roundedImageView.setBackground(gradientDrawable);
            imageView.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.album_placeholder_content));
            return;
        }
        Drawable e02 = DrawableUtils.getDrawable(this.context, R.drawable.socialcampaign_big);
        e02.setColorFilter(this.context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
        imageView.setBackground(e02);
    }
}
