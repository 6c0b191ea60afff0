/*
 * Binds a list of CarouselSlide items into carousel cards for a RecyclerView and routes taps on
 * the clickable author or site names to detail screens. getItemViewType picks one of three card
 * layouts from the position and list size, and onCreateViewHolder inflates the matching layout, or
 * a progress row for any other type. onBindViewHolder then branches on the slide type: campaign
 * slides get share buttons and network rows, external and content slides get images, placeholders,
 * a link host, an event date block or a spannable byline. Every adapter instance uses one static
 * c0_2 instance, built by the first constructor call.
 */
package app.carousel;

import app.album.listeners.ClickSpan;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.model.ActivityItem2;
import base.AppContext;
import app.core.BitmapCache;
import app.core.state.AppPreferences;
import app.feed.model.FeedItem;
import app.image.DrawableHelper;
import app.holder.ProgressViewHolder;
import app.adapter.view.ImageLoadCallback;
import app.image2.ViewUtils;
import app.mention.NavigationEvent;
import app.fonts.FontCache;
import app.util.ErrorReporter;
import app.binding.BindingAdapters;
import app.ui.DrawableUtils;

import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.c0_2;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.i0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.k_2;
import com.squareup.picasso.x;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.LinkedinShareInfo;
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.TwitterShareInfo;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ImageLoadListener;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SharedSpanClickInterface so the ClickSpan objects built in onBindViewHolder can be
 * handed this adapter together with a NavigationEvent.
 */
public final class CarouselAdapter extends RecyclerView.Adapter implements SharedPostSpan.SharedSpanClickInterface {
    /**
     * Raw list of CarouselSlide objects; onBindViewHolder casts each element, so any other element
     * type fails with a ClassCastException at bind time.
     */
    public final List items;
    public final Context context;
    public final String source;
    /**
     * Per-instance reference to the static sharedPicasso, read by onBindViewHolder for external
     * and content slide images.
     */
    public final c0_2 picasso;
    /**
     * Static, so it lives for the whole process and is reused by every CarouselAdapter after the
     * first one builds it.
     */
    private static c0_2 sharedPicasso;

    /**
     * The passed context is kept for inflating layouts, drawables and starting activities, but the
     * image loader is built from AppContext.instance's application context instead.
     */
    public CarouselAdapter(Context context, String source, ArrayList carouselSlides) {
        items = carouselSlides;
        this.context = context;
        this.source = source;
        // The null check is on the global AppContext.instance, not on the context parameter, so
        // construction throws even with a valid context argument if that global is unset.
        Context context2 = AppContext.instance;
        if (context2 != null) {
            // Only the first successful construction builds the loader; later adapters skip
            // straight to assigning the existing instance.
            if (sharedPicasso == null) {
            Context applicationContext = context2.getApplicationContext();
            x okHttp3Downloader = new x(AppUtils.buildCachedHttpClient());
            BitmapCache bitmapCache = new BitmapCache(applicationContext, 2);
            f0_2 executorService = new f0_2();
            RequestTransformer requestTransformer = RequestTransformer.IDENTITY;
            k0_2 stats = new k0_2(bitmapCache);
            k_2 dispatcher = new k_2(applicationContext, executorService, c0_2.m, okHttp3Downloader, bitmapCache, stats);
            // The loader, with its dispatcher, cache and stats, is built once and shared by all
            // adapters.
            sharedPicasso = new c0_2(applicationContext, dispatcher, bitmapCache, null, requestTransformer, stats);
            }
            this.picasso = sharedPicasso;
            return;
        }
        // Reached only when AppContext.instance is null; sharedPicasso is left unchanged in that
        // case.
        throw new IllegalArgumentException("Context must not be null.");
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows instead of failing.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    /**
     * Worked cases: with 3 slides, position 0 gives 0 and positions 1 and 2 give 1; with exactly 2
     * slides, position 1 gives 2. A null slide gives 1 even at position 0, because the null check
     * comes before the position check.
     */
    @Override
    public final int getItemViewType(int position) {
        List list = this.items;
        if (list != null) {
            try {
                // An empty list skips the try body and falls through to the final return of 1.
                if (list.size() > 0) {
                    if (list.get(position) != null) {
                        if (position == 0) {
                            return 0;
                        }
                        return list.size() == 2 ? 2 : 1;
                    }
                    return 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(e);
                // An out-of-range position makes list.get throw; the -1 returned here matches none
                // of 0, 1 or 2, so onCreateViewHolder inflates the progress row for it.
                return -1;
            }
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {

        // Keeps this holder out of the recycled pool for other positions; several views below
        // (linkLayout, siteLinkText, timeDateLayout) are only ever set VISIBLE and never reset
        // here.
        holder2.setIsRecyclable(false);
        CarouselSlide carouselSlide = (CarouselSlide) this.items.get(position);
        EventCarouselViewHolder viewHolder = (EventCarouselViewHolder) holder2;

        TextView linkUrlText = viewHolder.linkUrlText;
        ActivityItem2 campaignData = carouselSlide.getCampaignData();

        Context context = this.context;
        // These tint calls run on every bind, before the same drawable resources are fetched with
        // DrawableUtils.getDrawable further down.
        AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content, context);
        AppUtils.tintDrawableSystemGrey2(R.drawable.page_placeholder_content, context);
        AppUtils.tintDrawableSystemGrey2(R.drawable.blog_placeholder_content, context);
        AppUtils.tintDrawableSystemGrey2(R.drawable.external_carousal, context);
        AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, context);
        viewHolder.titleText.setText(carouselSlide.getTitle_());
        // These four views are reset to GONE first, so each branch below only has to switch on
        // what it needs.
        viewHolder.shareLayout.setVisibility(View.GONE);
        viewHolder.campaignPlaceholder.setVisibility(View.GONE);
        viewHolder.dayDateLayout.setVisibility(View.GONE);
        viewHolder.playButton.setVisibility(View.GONE);
        // The type comparison ignores case, and getType_() must be non-null here or
        // equalsIgnoreCase is called on null.
        if (carouselSlide.getType_().equalsIgnoreCase("campaign")) {
            viewHolder.shareLayout.setVisibility(View.VISIBLE);
            viewHolder.shareButton.setOnClickListener(new androidx.appcompat.widget.c_2(17, this, campaignData));

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
            // One 4 dp radius is used for all eight entries of setCornerRadii, which are x and y
            // pairs for the four corners, so every corner of the share button is rounded and
            // outlined with a 1 dp brand-colored stroke.
            float px = AppUtils.densityScaleInt(4.0F);
            gradientDrawable.setStroke(AppUtils.densityScaleInt(1.0F), AppPreferences.getBrandColorInt());
            float r_5 = px;
            gradientDrawable.setCornerRadii(new float[]{r_5, r_5, r_5, r_5, r_5, r_5, r_5, r_5});
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            viewHolder.shareButton.setBackground(gradientDrawable);
            viewHolder.shareButton.setTextColor(AppPreferences.getBrandColorInt());
            // One Drawable instance becomes the background of all three shared-check icons, so its
            // brand color filter applies to all three.
            Drawable drawable2 = DrawableUtils.getDrawable(context, R.drawable.check_social);
            drawable2.setColorFilter(AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_ATOP);
            viewHolder.twitterSharedIcon.setBackground(drawable2);
            viewHolder.facebookSharedIcon.setBackground(drawable2);
            viewHolder.linkedinSharedIcon.setBackground(drawable2);


            // The image is loaded only when getImage_() passes isValidText and differs from the
            // fixed URL compared against; in both branches applyCardBackground runs first, so the
            // card has a background and placeholder before any image arrives.
            if (AppUtils.isValidText(carouselSlide.getImage_()) && !carouselSlide.getImage_().equals("https://company.example")) {

                applyCardBackground(carouselSlide, viewHolder.sliderImage, viewHolder.campaignPlaceholder);
                // The URL goes through normalizeSecureUrl, is center-cropped, and an
                // ImageLoadListener receives this adapter, the slide, the holder and the value 2.
                RequestBuilder request = (RequestBuilder) com.bumptech.glide.Glide.with(context).load(AppUtils.normalizeSecureUrl(carouselSlide.getImage_())).centerCrop();
                request.listener(new ImageLoadListener(this, carouselSlide, viewHolder, 2));
                request.into(viewHolder.sliderImage);
            } else {
                applyCardBackground(carouselSlide, viewHolder.sliderImage, viewHolder.campaignPlaceholder);
            }



            // Rows are shown or hidden only when the campaign data carries a networks object;
            // otherwise the three network rows keep whatever visibility the inflated layout gives
            // them.
            if (campaignData.getNetworks() != null) {
                // Share rows are left untouched when the layout is tagged "25"
                if (!viewHolder.facebookLayout.getTag().equals("25")) {
                    if (campaignData.getNetworks().getFacebook() != null) {
                        viewHolder.facebookLayout.setVisibility(View.VISIBLE);
                        if (campaignData.getNetworks().getFacebook().isHasShared()) {
                            viewHolder.facebookSharedIcon.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.facebookSharedIcon.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.facebookLayout.setVisibility(View.GONE);
                    }
                    TwitterShareInfo twitterShareInfo = campaignData.getNetworks().getTwitter();
                    // The Twitter and LinkedIn rows each check their own layout tag too, and a row
                    // whose tag is "25" is set GONE rather than left alone; every layout must
                    // carry a tag, because getTag() is dereferenced with equals.
                    if (twitterShareInfo != null && !viewHolder.twitterLayout.getTag().equals("25")) {
                        viewHolder.twitterLayout.setVisibility(View.VISIBLE);
                        if (campaignData.getNetworks().getTwitter().isHasShared()) {
                            viewHolder.twitterSharedIcon.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.twitterSharedIcon.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.twitterLayout.setVisibility(View.GONE);
                    }
                    LinkedinShareInfo linkedinShareInfo = campaignData.getNetworks().getLinkedin();
                    if (linkedinShareInfo != null && !viewHolder.linkedinLayout.getTag().equals("25")) {
                        viewHolder.linkedinLayout.setVisibility(View.VISIBLE);
                        if (campaignData.getNetworks().getLinkedin().isHasShared()) {
                            viewHolder.linkedinSharedIcon.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.linkedinSharedIcon.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.linkedinLayout.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // A null image or the sentinel "noImageUrlFound" (in any letter case) takes the
            // placeholder branch; otherwise only "external" and "content" slides start an image
            // load, and other types load nothing.
            if (carouselSlide.getImage_() != null && !carouselSlide.getImage_().equalsIgnoreCase("noImageUrlFound")) {
                if (carouselSlide.getType_().equalsIgnoreCase("external")) {
                    // External image URLs pass through normalizeSecureUrl and get an
                    // ImageLoadCallback holding carouselPlaceholder, whereas content image URLs
                    // below are passed unchanged with no callback.
                    i0_2 image = this.picasso.e(AppUtils.normalizeSecureUrl(carouselSlide.getImage_()));
                    image.d = true;
                    image.a();
                    image.f(viewHolder.sliderImage, new ImageLoadCallback(6, this, viewHolder.carouselPlaceholder));
                } else if (carouselSlide.getType_().equalsIgnoreCase("content")) {
                    i0_2 image = this.picasso.e(carouselSlide.getImage_());
                    image.d = true;
                    image.a();
                    image.f(viewHolder.sliderImage, null);
                }
            }  else {

                viewHolder.playButton.setVisibility(View.GONE);
                viewHolder.carouselPlaceholder.setVisibility(View.VISIBLE);
                // The placeholder drawable is chosen by content type: page, album and blog (either
                // "blog_post" or "BlogPost") get their own placeholders, event hides the
                // placeholder, video shows the play button, and any other type falls back to
                // external_carousal.
                if (carouselSlide.getContentType_().equalsIgnoreCase("page")) {
                    viewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.page_placeholder_content));
                } else if (carouselSlide.getContentType_().equalsIgnoreCase("album")) {
                    viewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_placeholder_content));
                } else if (carouselSlide.getContentType_().equalsIgnoreCase("event")) {
                    viewHolder.carouselPlaceholder.setVisibility(View.GONE);
                } else if (carouselSlide.getContentType_().equalsIgnoreCase("blog_post") || carouselSlide.getContentType_().equalsIgnoreCase("BlogPost")) {
                    viewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.blog_placeholder_content));
                } else if (carouselSlide.getContentType_().equalsIgnoreCase("video")) {

                    viewHolder.carouselPlaceholder.setVisibility(View.GONE);
                    viewHolder.playButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.carouselPlaceholder.setVisibility(View.VISIBLE);
                    viewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.external_carousal));
                }
            }
            // Runs whether or not an image was present: video slides, and album slides flagged
            // isVideo_, show the play button and get a black_20 SRC_ATOP color filter over
            // sliderImage, overriding any placeholder chosen above.
            if (carouselSlide.getContentType_().equalsIgnoreCase("video")) {
                viewHolder.carouselPlaceholder.setVisibility(View.GONE);
                viewHolder.playButton.setVisibility(View.VISIBLE);
                int color = androidx.core.content.d_2.a(AppContext.instance, R.color.black_20);
                viewHolder.sliderImage.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            } else if (carouselSlide.getContentType_().equalsIgnoreCase("album") && carouselSlide.isVideo_()) {
                viewHolder.carouselPlaceholder.setVisibility(View.GONE);
                viewHolder.playButton.setVisibility(View.VISIBLE);
                int color = androidx.core.content.d_2.a(AppContext.instance, R.color.black_20);
                viewHolder.sliderImage.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            }

            // Only external slides show the link row, built from the campaign data URL rather than
            // from the slide image URL.
            if (carouselSlide.getType_().equalsIgnoreCase("external")) {
                try {
                    viewHolder.linkLayout.setVisibility(View.VISIBLE);
                    URL myUrl = new URL(carouselSlide.getCampaignData().getUrl());
                    linkUrlText.setText(myUrl.getHost().replaceFirst("^WWW\\.", "").replaceFirst("^www\\.", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                    linkUrlText.setText("");
                }
            } else if (carouselSlide.getType_().equalsIgnoreCase("content")) {
                // Blog slides get a "shared by" line in which only the author name is clickable
                // and opens that user's profile.
                if (carouselSlide.getContentType_().equalsIgnoreCase("blog_post") || carouselSlide.getContentType_().equalsIgnoreCase("BlogPost")) {
                    viewHolder.siteLinkText.setVisibility(View.VISIBLE);
                    String group = context.getString(R.string.common_share_by, carouselSlide.getCampaignData().getAuthoredBy().getName());
                    SpannableString feedCommentSpannableString = new SpannableString(group);
                    NavigationEvent navigationEvent = BindingAdapters.createUserNavigation(carouselSlide.getCampaignData().getAuthoredBy().getUserId());
                    ClickSpan clickableSpan = new ClickSpan(navigationEvent, this, AppPreferences.getBrandColorInt(), 1);
                    // The span covers the first occurrence of the name in the formatted string:
                    // for a 3-character name found at index 10, it runs from 10 to 13 and is
                    // styled black_90 in Roboto-Bold.
                    BindingAdapters.applyClickableSpan(clickableSpan, feedCommentSpannableString, group.indexOf(carouselSlide.getCampaignData().getAuthoredBy().getName()), (group.indexOf(carouselSlide.getCampaignData().getAuthoredBy().getName()) + carouselSlide.getCampaignData().getAuthoredBy().getName().length()), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
                    androidx.fragment.app.r_2.v(viewHolder.siteLinkText, feedCommentSpannableString);
                } else if (carouselSlide.getContentType_().equalsIgnoreCase("event")) {

                    // A null image on an event slide is treated like "noImageUrlFound", matching
                    // the earlier check.
                    if (carouselSlide.getImage_() == null || carouselSlide.getImage_().equalsIgnoreCase("noImageUrlFound")) {
                        // With no image, the event card shows a brand-filled background rounded
                        // only at the top two corners, plus the day and date block in place of the
                        // placeholder.
                        viewHolder.carouselPlaceholder.setVisibility(View.GONE);

                        float px = AppUtils.densityScaleInt(4.0F);

                        GradientDrawable gradientDrawable = DrawableHelper.gradientDrawable(GradientDrawable.RECTANGLE);
                        gradientDrawable.setStroke(AppUtils.densityScaleInt(1.0F), AppPreferences.getBrandColorInt());
                        float r_5 = px;
                        gradientDrawable.setCornerRadii(new float[]{r_5, r_5, r_5, r_5, 0.0F, 0.0F, 0.0F, 0.0F});
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setColor(AppPreferences.getBrandColorInt());
                        viewHolder.sliderImage.setBackground(gradientDrawable);

                        viewHolder.dayDateLayout.setVisibility(View.VISIBLE);
                        // The day name is computed from standardizedEvent.monthDate and the first
                        // four characters of startsAt, so startsAt must be non-empty text and
                        // standardizedEvent must be non-null before either field is written.
                        if (AppUtils.isValidText(carouselSlide.getCampaignData().getStartsAt()) && carouselSlide.getCampaignData().getStandardizedEvent() != null) {
                            viewHolder.dayText.setText(AppUtils.getDayOfWeekName(carouselSlide.getCampaignData().getStandardizedEvent().monthDate,  carouselSlide.getCampaignData().getStartsAt().substring(0,4)) );
                            viewHolder.dateText.setText(AppUtils.formatDayMonth(carouselSlide.getCampaignData().getStandardizedEvent().monthDate));
                        }
                    }
                    // A non-empty timezone name hides the from-to block; otherwise the from-to
                    // date and time lines are filled from startsAt and endsAt.
                    if (AppUtils.isValidText(carouselSlide.getCampaignData().getTimezoneName())) {

                        viewHolder.timeDateLayout.setVisibility(View.GONE);
                        if (carouselSlide.getCampaignData().getStandardizedEvent() != null && AppUtils.isValidText(carouselSlide.getCampaignData().getStandardizedEvent().startDate)) {

                            viewHolder.siteLinkText.setVisibility(View.VISIBLE);
                            viewHolder.siteLinkText.setText(carouselSlide.getCampaignData().getStandardizedEvent().startDate);

                            // This rewrites the day and date set above, now with formatMonthDay
                            // instead of formatDayMonth; startsAt is not checked on this path, so
                            // it must hold at least four characters or substring throws.
                            viewHolder.dayText.setText(AppUtils.getDayOfWeekName(carouselSlide.getCampaignData().getStandardizedEvent().monthDate,  carouselSlide.getCampaignData().getStartsAt().substring(0,4)) );
                            viewHolder.dateText.setText(AppUtils.formatMonthDay(carouselSlide.getCampaignData().getStandardizedEvent().monthDate));


                        }
                    } else {
                        viewHolder.timeDateLayout.setVisibility(View.VISIBLE);
                        // The combined multi-day and all-day case is tested first, because the
                        // plain all-day branch after it would otherwise take multi-day all-day
                        // events and show only the start date.
                        if (carouselSlide.getCampaignData().getIsMultiDay() && carouselSlide.getCampaignData().getIsAllDay()) {
                            if (AppUtils.isValidText(carouselSlide.getCampaignData().getStartsAt()) && AppUtils.isValidText(carouselSlide.getCampaignData().getEndsAt())) {
                                viewHolder.fromToDateText.setText(ViewUtils.joinWithDash(AppUtils.formatYesterdayDayMonth(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatServerDateTime(carouselSlide.getCampaignData().getEndsAt())));
                                viewHolder.fromToTimeText.setText(context.getResources().getString(R.string.event_all_day));
                            }
                        } else if (carouselSlide.getCampaignData().getIsAllDay()) {
                            if (AppUtils.isValidText(carouselSlide.getCampaignData().getStartsAt())) {
                                viewHolder.fromToDateText.setText(AppUtils.formatServerDateTime(carouselSlide.getCampaignData().getStartsAt()));
                                viewHolder.fromToTimeText.setText(context.getResources().getString(R.string.event_all_day));
                            }
                        } else if (carouselSlide.getCampaignData().getIsMultiDay()) {
                            if (AppUtils.isValidText(carouselSlide.getCampaignData().getStartsAt()) && AppUtils.isValidText(carouselSlide.getCampaignData().getEndsAt())) {
                                viewHolder.fromToDateText.setText(ViewUtils.joinWithDash(AppUtils.formatYesterdayDayMonth(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatServerDateTime(carouselSlide.getCampaignData().getEndsAt())));
                                viewHolder.fromToTimeText.setText(ViewUtils.joinWithDash(AppUtils.formatTimeAmPmNoOffset(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatTimeAmPmNoOffset(carouselSlide.getCampaignData().getEndsAt())));
                            }
                        } else if (AppUtils.isValidText(carouselSlide.getCampaignData().getStartsAt()) && AppUtils.isValidText(carouselSlide.getCampaignData().getEndsAt())) {
                            viewHolder.fromToDateText.setText(AppUtils.formatServerDateTime(carouselSlide.getCampaignData().getStartsAt()));
                            viewHolder.fromToTimeText.setText(ViewUtils.joinWithDash(AppUtils.formatTimeAmPmNoOffset(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatTimeAmPmNoOffset(carouselSlide.getCampaignData().getEndsAt())));
                        }
                    }
                } else {

                    // Every other content slide gets a byline built from the site name and the
                    // createdAt date, with the site name as a clickable span that leads to the
                    // site.
                    viewHolder.siteLinkText.setVisibility(View.VISIBLE);
                    String group;
                    // Both isPrivate branches format the same feed_shared_content string with the
                    // same arguments, so the resulting text does not depend on the flag.
                    if (carouselSlide.getCampaignData().getSite().getIsPrivate()) {
                        group = context.getResources().getString(R.string.feed_shared_content, carouselSlide.getCampaignData().getSite().getName(), AppUtils.formatDateMmmDdYyyy(carouselSlide.getCampaignData().getCreatedAt()));
                    } else {
                        group = context.getResources().getString(R.string.feed_shared_content, carouselSlide.getCampaignData().getSite().getName(), AppUtils.formatDateMmmDdYyyy(carouselSlide.getCampaignData().getCreatedAt()));
                    }
                    SpannableString feedCommentSpannableString = new SpannableString(group);
                    NavigationEvent navigationEvent = BindingAdapters.createSiteNavigation(carouselSlide.getCampaignData().getSite().getName(), carouselSlide.getCampaignData().getSite().getId());
                    ClickSpan clickableSpan = new ClickSpan(navigationEvent, this, AppPreferences.getBrandColorInt(), 1);
                    // As with the author byline, the clickable range is the first occurrence of
                    // the site name in the formatted text, styled black_90 in Roboto-Bold.
                    BindingAdapters.applyClickableSpan(clickableSpan, feedCommentSpannableString, group.indexOf(carouselSlide.getCampaignData().getSite().getName()), (group.indexOf(carouselSlide.getCampaignData().getSite().getName()) + carouselSlide.getCampaignData().getSite().getName().length()), context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
                    androidx.fragment.app.r_2.v(viewHolder.siteLinkText, feedCommentSpannableString);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        // The layouts match getItemViewType(): 0 uses the wide first card, 1 the quarter-width card, 2 the
        // second half-width card, and anything else the progress row.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    // Reached for any view type other than 0, 1 or 2, including the -1 that
                    // getItemViewType returns after an exception.
                    View view2 = androidx.fragment.app.r_2.c(view, R.layout.sf_item_progress_bar, view, false);
                    return new ProgressViewHolder(view2);
                } else {
                    View view2 = androidx.fragment.app.r_2.c(view, R.layout.sf_showcase_item_50_2, view, false);
                    return new EventCarouselViewHolder(this, view2);
                }
            } else {
                View view3 = androidx.fragment.app.r_2.c(view, R.layout.sf_showcase_item_25, view, false);
                return new EventCarouselViewHolder(this, view3);
            }
        } else {
            View view4 = androidx.fragment.app.r_2.c(view, R.layout.sf_showcase_item_50, view, false);
            return new EventCarouselViewHolder(this, view4);
        }
    }

    /**
     * Translates a NavigationEvent into an activity launch on the adapter's context, choosing a
     * profile, feed or site screen by the event type.
     */
    @Override
    public final void onSharedPostClick(NavigationEvent navigationEvent) {
        char c;
        String str = navigationEvent.getType();
        // Dereferences the type so a null type fails here with a NullPointerException before the
        // switch.
        str.getClass();
        switch (str) {
            case "site":
                c = 2;
                break;
            case "people":
                c = 0;
                break;
            case "post":
                c = 1;
                break;
            default:
                // 65535 is the largest char value and matches no case of the second switch, so an
                // unknown type opens nothing.
                c = 65535;
                break;
        }
        Context context = this.context;
        switch (c) {
            case 0:
                String peopleId = navigationEvent.getPeopleId();
                // Comparing against the signed-in user's id, ignoring case, sends the user to
                // their own profile without a peopleId extra; another user's id opens the
                // other-profile view, and a null id does nothing.
                if (peopleId == null || !peopleId.equalsIgnoreCase(AppPreferences.getSfUserId())) {
                    if (peopleId != null) {
                        Intent intent = new Intent(context, DetailActivity_All.class);
                        context.startActivity(intent.putExtra("peopleId", peopleId).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                    }
                } else {
                    Intent intent = new Intent(context, DetailActivity_All.class);
                    context.startActivity(intent.putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                }
                break;
            case 1: {
                Intent intent = new Intent(context, FeedBaseActivity.class);
                // Opens the feed screen for a shared post, identified only by the event's feedId.
                context.startActivity(intent.putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", navigationEvent.getFeedId()));
                break;
            }
            case 2:
                String siteId = navigationEvent.getId();
                String siteTitle = navigationEvent.getTitle();
                // Ids that AppUtils.hasPrefix0f accepts are passed as chatterGroupId with landTo
                // "0"; all other ids are passed as siteId, together with an empty category name
                // and false access-requested and featured flags.
                if (AppUtils.hasPrefix0f(siteId)) {
                    Intent intent = new Intent(context, SiteDetailBase_Activity.class);
                    context.startActivity(intent.putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", siteId).putExtra("title", siteTitle).putExtra("site_source", "home_dashbaord").putExtra("landTo", "0"));
                    break;
                } else {
                    Intent intent = new Intent(context, SiteDetailBase_Activity.class);
                    context.startActivity(intent.putExtra("contentType", "SiteRequest").putExtra("siteId", siteId).putExtra("title", siteTitle).putExtra("categoryName", "").putExtra("siteId", siteId).putExtra("site_source", "home_dashbaord").putExtra("isAccessRequested", false).putExtra("isFeatured", false));
                    break;
                }
        }
    }

    /**
     * Gives a campaign card a brand-filled background rounded only at its top two corners, then
     * shows the placeholder view with one of two drawables.
     */
    public final void applyCardBackground(CarouselSlide carouselSlide, RoundedImageView imageView, ImageView campaignPlaceholder) {
        float px = AppUtils.densityScaleInt(4.0F);
        GradientDrawable gradientDrawable = DrawableHelper.gradientDrawable(GradientDrawable.RECTANGLE);
        // The first four radius values are the x and y radii of the top-left and top-right
        // corners, so a 4 dp radius applies at the top and the bottom corners stay square.
        gradientDrawable.setCornerRadii(new float[]{px, px, px, px, 0.0F, 0.0F, 0.0F, 0.0F});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(AppPreferences.getBrandColorInt());
        imageView.setBackground(gradientDrawable);
        campaignPlaceholder.setVisibility(View.VISIBLE);
        // The chain assumes getListOfItem() and getItem() are non-null; a non-null oembed item
        // switches the fill to systemgrey6 and shows the album placeholder, while a null one shows
        // the social campaign icon tinted stickwhite.
        FeedItem feedItem = carouselSlide.getListOfItem().getItem().getOembed();
        Context context = this.context;
        if (feedItem != null) {
            // setColor changes the same GradientDrawable instance that was already set as the
            // background, and it is set again on the next line.
            gradientDrawable.setColor(context.getColor(R.color.systemgrey6));
            imageView.setBackground(gradientDrawable);
            campaignPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_placeholder_content));
        } else {
            Drawable icon = DrawableUtils.getDrawable(context, R.drawable.socialcampaign_big);
            icon.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            campaignPlaceholder.setBackground(icon);
        }
    }
}
