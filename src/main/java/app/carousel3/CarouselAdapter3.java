/*
 * Binds carousel slides into cards and turns taps on text spans into screen launches.
 * onBindViewHolder reads each CarouselSlide and its campaign data, then takes one of two paths.
 * Social campaigns get a brand-outlined share button, a row per network, and a campaign image
 * drawn through bindCampaignImage. Other slides get an image or a type-specific placeholder, an
 * optional link host, and an author, event or site line. Author and site names become clickable
 * spans built with this adapter, which implements the shared-span click interface, so
 * onSharedPostClick turns their NavigationEvent into an activity launch. The brand color is read
 * from AppPreferences on every bind, and the Context given to the constructor serves Glide,
 * resource lookups and startActivity.
 */
package app.carousel3;

import app.album.listeners.ClickSpan;
import app.api.model3.UrlPreview;
import app.campaign.ActionClickListener;
import app.image2.ViewUtils;
import app.net.AppPreferences;
import util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.GlideCallbackListener;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ImageLoadListener;
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselSlide;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.utils.AspectRatioImageView;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;

import activity.model.ActivityItem2;
import app.fonts.FontCache;
import app.crash.CrashReporter;
import base.AppContext;
import app.ui.DrawableUtils;
import app.mention.NavigationEvent;
import app.binding.BindingAdapters;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Holders are marked non-recyclable in onBindViewHolder, so each bind works on a freshly inflated
 * card rather than one reused from another position.
 */
public final class CarouselAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SharedPostSpan.SharedSpanClickInterface {
    /**
     * Raw list holding the slides given to the constructor; each element is cast back to
     * CarouselSlide in onBindViewHolder, so any other object placed in it fails there with a
     * ClassCastException.
     */
    public final List items;
    public final Context context;

    /**
     * The list reference is stored, not copied, so the caller and adapter share one list; a null
     * list yields zero items in getItemCount.
     */
    public CarouselAdapter3(ArrayList<CarouselSlide> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same card layout, so viewType is ignored; attachToRoot is
        // false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carousal_standard_tab, parent, false);
        return new EventCarouselViewHolder(this, view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A non-recyclable holder stays out of RecyclerView's pool, so every bind starts from the
        // inflated defaults; this matters because many visibility, margin and text settings below
        // are made only in some branches and would otherwise carry over from an earlier slide.
        holder.setIsRecyclable(false);
        EventCarouselViewHolder eventCarouselViewHolder = (EventCarouselViewHolder) holder;
        // The slide and its campaign data are dereferenced without null checks, so every slide
        // needs non-null campaign data, type and content type.
        CarouselSlide carouselSlide = (CarouselSlide) items.get(position);
        ActivityItem2 carouselSlide_campaignData = carouselSlide.getCampaignData();
        eventCarouselViewHolder.titleText.setText(carouselSlide.getTitle_());

        // Check if carouselSlide has excerpt then show else check if UrlPreview has description and check has description
        if (!AppUtils.isValidString(carouselSlide_campaignData.getExcerpt())) {
            if (carouselSlide_campaignData.getUrlPreview() != null && AppUtils.isValidString(carouselSlide_campaignData.getUrlPreview().getDescription())) {
                eventCarouselViewHolder.descriptionText.setText(carouselSlide_campaignData.getUrlPreview().getDescription());
            } else {
                // With neither an excerpt nor a preview description the view is set to GONE, so it
                // takes no space in the card.
                eventCarouselViewHolder.descriptionText.setVisibility(View.GONE);
            }
        } else {
            eventCarouselViewHolder.descriptionText.setVisibility(View.VISIBLE);
            eventCarouselViewHolder.descriptionText.setText(carouselSlide_campaignData.getExcerpt());
        }

        // The type match ignores case, so "SOCIAL_CAMPAIGN" also takes this path; getType_ must
        // not be null, or the call itself throws.
        if (carouselSlide.getType_().equalsIgnoreCase("social_campaign")) {

            int modeRadius;
            // check if description is exist
            if (AppUtils.isValidString(eventCarouselViewHolder.descriptionText.getText().toString())) {
                eventCarouselViewHolder.titleText.setMaxLines(4);
            } else {
                eventCarouselViewHolder.titleText.setMaxLines(4);
            }
            // check if title is exist
            if (AppUtils.isValidString(eventCarouselViewHolder.titleText.getText().toString())) {
                eventCarouselViewHolder.descriptionText.setMaxLines(4);
            } else {
                eventCarouselViewHolder.descriptionText.setMaxLines(4);
            }
            // The share row is shown only for social campaigns; the non-social branch below hides
            // it.
            eventCarouselViewHolder.campaignShareLayout.setVisibility(View.VISIBLE);
            // The share button's listener gets code 8, this adapter and the campaign data, not the
            // slide.
            eventCarouselViewHolder.shareCampaignButton.setOnClickListener(new ActionClickListener(8, this, carouselSlide_campaignData));
            // The button background is an outline only: a 1dp brand-colored stroke with rounded
            // corners and no fill color set.
            GradientDrawable brandColorRoundedBackground = new GradientDrawable();
            brandColorRoundedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            modeRadius = AppUtils.dpToPx(4f);
            brandColorRoundedBackground.setStroke(AppUtils.dpToPx(1f), AppPreferences.getBrandColor());
            // setCornerRadii takes eight values, an x and a y radius for each of the four corners,
            // so repeating modeRadius eight times rounds every corner by the same 4dp.
            brandColorRoundedBackground.setCornerRadii(new float[]{modeRadius, modeRadius, modeRadius, modeRadius, modeRadius, modeRadius, modeRadius, modeRadius});
            brandColorRoundedBackground.setShape(GradientDrawable.RECTANGLE);

            // Outline the share button in the brand color
            eventCarouselViewHolder.shareCampaignButton.setBackground(brandColorRoundedBackground);
            eventCarouselViewHolder.shareCampaignButton.setTextColor(AppPreferences.getBrandColor());

            // Tint the "shared" check icon with the brand color
            Drawable unwrappedDrawable = DrawableUtils.getDrawable(context, R.drawable.check_social);
            if (unwrappedDrawable != null)
                unwrappedDrawable.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
            eventCarouselViewHolder.twitterShareIcon.setBackground(unwrappedDrawable);
            eventCarouselViewHolder.facebookShareIcon.setBackground(unwrappedDrawable);
            eventCarouselViewHolder.linkedinShareIcon.setBackground(unwrappedDrawable);



            // With no valid image, or an image equal to the fixed address string checked here,
            // only the brand background and placeholder are drawn; otherwise the same background
            // is drawn first and Glide then loads the normalized image over it.
            if (!(AppUtils.isValidString(carouselSlide.getImage_()) && !"https://intranet.example".equals(carouselSlide.getImage_()))) {
                bindCampaignImage(carouselSlide, eventCarouselViewHolder.sliderImage, eventCarouselViewHolder.campaignPlaceholder);
            } else {
                bindCampaignImage(carouselSlide, eventCarouselViewHolder.sliderImage, eventCarouselViewHolder.campaignPlaceholder);
                // centerCrop fills the image view, and ImageLoadListener gets this adapter, the
                // slide, the holder and code 7.
                Glide.with(context).load(AppUtils.normalizeBaseUrl(carouselSlide.getImage_())).centerCrop().listener(new ImageLoadListener(this, carouselSlide, eventCarouselViewHolder, 7)).into(eventCarouselViewHolder.sliderImage);
            }

            // When networks is null, none of the three rows is touched, so they keep the
            // visibility from the inflated layout.
            if (carouselSlide_campaignData.getNetworks() != null) {
                // Each network follows one rule: its row shows when the network object exists, and
                // the check icon inside shows only when hasShared is true; for example, a Twitter
                // entry with hasShared false shows the row without the check.
                if (carouselSlide_campaignData.getNetworks().getFacebook() != null) {
                    eventCarouselViewHolder.facebookLayout.setVisibility(View.VISIBLE);
                    if (carouselSlide_campaignData.getNetworks().getFacebook().isHasShared()) {
                        eventCarouselViewHolder.facebookShareIcon.setVisibility(View.VISIBLE);
                    } else {
                        eventCarouselViewHolder.facebookShareIcon.setVisibility(View.GONE);
                    }
                } else {
                    eventCarouselViewHolder.facebookLayout.setVisibility(View.GONE);
                }
                if (carouselSlide_campaignData.getNetworks().getTwitter() != null) {
                    eventCarouselViewHolder.twitterLayout.setVisibility(View.VISIBLE);
                    if (carouselSlide_campaignData.getNetworks().getTwitter().isHasShared()) {
                        eventCarouselViewHolder.twitterShareIcon.setVisibility(View.VISIBLE);
                    } else {
                        eventCarouselViewHolder.twitterShareIcon.setVisibility(View.GONE);
                    }
                } else {
                    eventCarouselViewHolder.twitterLayout.setVisibility(View.GONE);
                }
                if (carouselSlide_campaignData.getNetworks().getLinkedin() != null) {
                    eventCarouselViewHolder.linkedinLayout.setVisibility(View.VISIBLE);
                    if (carouselSlide_campaignData.getNetworks().getLinkedin().isHasShared()) {
                        eventCarouselViewHolder.linkedinShareIcon.setVisibility(View.VISIBLE);
                    } else {
                        eventCarouselViewHolder.linkedinShareIcon.setVisibility(View.GONE);
                    }
                } else {
                    eventCarouselViewHolder.linkedinLayout.setVisibility(View.GONE);
                }
            }
        }
        // Non Social Campaign
        else {
            // Non-social slides hide the share row.
            eventCarouselViewHolder.campaignShareLayout.setVisibility(View.GONE);
            // A null image, or the marker "noImageUrlFound" in any letter case, counts as no
            // image, and the content type then picks a placeholder.
            if (carouselSlide.getImage_() == null || carouselSlide.getImage_().equalsIgnoreCase("noImageUrlFound")) {

                eventCarouselViewHolder.videoPlayButton.setVisibility(View.GONE);
                // These tint calls run on every image-less bind, before the placeholder drawable
                // for the content type is fetched below.
                AppUtils.tintGray2Icon(R.drawable.album_placeholder_content, context);
                AppUtils.tintGray2Icon(R.drawable.page_placeholder_content, context);
                AppUtils.tintGray2Icon(R.drawable.blog_placeholder_content, context);
                AppUtils.setBlackIconDimmed(R.drawable.url_placeholder, context);

                // Content types are tried in order: page, album, event, blog post (both
                // "blog_post" and "BlogPost"), video, then a fallback. The fallback uses the
                // external placeholder and is the only branch that also forces the placeholder
                // VISIBLE.
                if (carouselSlide.getContentType_().equalsIgnoreCase("page")) {
                    eventCarouselViewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.page_placeholder_content));
                } else if (carouselSlide.getContentType_().equalsIgnoreCase("album")) {
                    eventCarouselViewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_placeholder_content));

                } else if (carouselSlide.getContentType_().equalsIgnoreCase("event")) {
                    // Events hide the placeholder; when the slide type is content, the event
                    // section further down draws a branded banner in its place.
                    eventCarouselViewHolder.carouselPlaceholder.setVisibility(View.GONE);


                } else if (carouselSlide.getContentType_().equalsIgnoreCase("blog_post") || carouselSlide.getContentType_().equalsIgnoreCase("BlogPost")) {
                    eventCarouselViewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.blog_placeholder_content));
                } else if (carouselSlide.getContentType_().equalsIgnoreCase("video")) {
                    eventCarouselViewHolder.carouselPlaceholder.setVisibility(View.GONE);
                    eventCarouselViewHolder.videoPlayButton.setVisibility(View.VISIBLE);
                } else {
                    eventCarouselViewHolder.carouselPlaceholder.setVisibility(View.VISIBLE);
                    eventCarouselViewHolder.carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.external_carousal));
                }


            } else {
                // With an image present, external slides also show the link host and load through
                // GlideCallbackListener with code 4, while other types load the URL from
                // CoroutineLauncher.buildImageUrl with dontAnimate.
                if (carouselSlide.getType_().equalsIgnoreCase("external")) {
                    try {
                        eventCarouselViewHolder.linkLayout.setVisibility(View.VISIBLE);
                        URL url = new URL(carouselSlide.getCampaignData().getUrl());
                        String host = url.getHost();
                        eventCarouselViewHolder.linkUrlText.setText(host.replaceAll("^WWW\\.", "").replaceAll("^www\\.", ""));
                        // The full URL is kept as the view's tag, apart from the shortened host
                        // shown as text.
                        eventCarouselViewHolder.linkUrlText.setTag(carouselSlide.getCampaignData().getUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashReporter.logException(e);
                        eventCarouselViewHolder.linkUrlText.setText("");
                        eventCarouselViewHolder.linkUrlText.setTag("");
                    }
                    Glide.with(context).load(AppUtils.normalizeBaseUrl(carouselSlide.getImage_())).centerCrop().listener(new GlideCallbackListener(4, this, eventCarouselViewHolder)).into(eventCarouselViewHolder.sliderImage);
                } else if (carouselSlide.getType_().equalsIgnoreCase("social_campaign")) {
                    Glide.with(context).load(AppUtils.normalizeBaseUrl(carouselSlide.getImage_())).centerCrop().into(eventCarouselViewHolder.sliderImage);
                } else {
                    Glide.with(context).load(app.util3.CoroutineLauncher.buildImageUrl(carouselSlide.getImage_())).centerCrop().dontAnimate().into(eventCarouselViewHolder.sliderImage);
                }
            }
            // Video slides, and album slides flagged as video, get the play button and a black_20
            // filter drawn over the image with SRC_ATOP. This runs after the placeholder choice
            // above and overrides the visibility it set.
            if (carouselSlide.getContentType_().equalsIgnoreCase("video")) {
                eventCarouselViewHolder.carouselPlaceholder.setVisibility(View.GONE);
                eventCarouselViewHolder.videoPlayButton.setVisibility(View.VISIBLE);
                // The color is resolved through the app-wide AppContext.instance rather than the
                // adapter's context.
                int unselectedColor = ContextCompat.getColor(AppContext.instance, R.color.black_20);
                eventCarouselViewHolder.sliderImage.setColorFilter(new PorterDuffColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP));

            } else if (carouselSlide.getContentType_().equalsIgnoreCase("album") && carouselSlide.isVideo_()) {
                eventCarouselViewHolder.carouselPlaceholder.setVisibility(View.GONE);
                eventCarouselViewHolder.videoPlayButton.setVisibility(View.VISIBLE);
                int unselectedColor = ContextCompat.getColor(AppContext.instance, R.color.black_20);
                eventCarouselViewHolder.sliderImage.setColorFilter(new PorterDuffColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP));
            }


            // Source line: external slides show the parsed host and hide the site line; content
            // slides get an author, event or site line; other types leave the site line as
            // inflated.
            if (carouselSlide.getType_().equalsIgnoreCase("external")) {
                try {
                    eventCarouselViewHolder.linkLayout.setVisibility(View.VISIBLE);
                    URL url = new URL(carouselSlide.getCampaignData().getUrl());
                    String host = url.getHost();
                    eventCarouselViewHolder.linkUrlText.setText(host.replaceAll("^WWW\\.", "").replaceAll("^www\\.", ""));
                    eventCarouselViewHolder.linkUrlText.setTag(carouselSlide.getCampaignData().getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReporter.logException(e);
                    eventCarouselViewHolder.linkUrlText.setText("");
                    eventCarouselViewHolder.linkUrlText.setTag("");
                }
                // The site line is hidden for external slides because the link row already names
                // the source.
                eventCarouselViewHolder.siteLinkText.setVisibility(View.GONE);
            } else if (carouselSlide.getType_().equalsIgnoreCase("content")) {
                if (carouselSlide.getContentType_().equalsIgnoreCase("blog_post") || carouselSlide.getContentType_().equalsIgnoreCase("BlogPost")) {
                    eventCarouselViewHolder.siteLinkText.setVisibility(View.VISIBLE);
                    // The author's name is formatted into the share-by string and then located in
                    // it to place a clickable span.
                    String blog_post_text = context.getString(R.string.common_share_by, carouselSlide.getCampaignData().getAuthoredBy().getName());
                    SpannableString blogEntitySpannableString = new SpannableString(blog_post_text);
                    NavigationEvent sharedPostEvent_profile = DrawableUtils.profileEvent(carouselSlide.getCampaignData().getAuthoredBy().getUserId());
                    // The span carries a profile event for the author's user id, this adapter, the
                    // brand color and code 3; applyClickSpan also receives the black_90 color and
                    // a bold typeface from FontCache.
                    ClickSpan spanTakingToProfileDetailActivity = new ClickSpan(sharedPostEvent_profile, this, AppPreferences.getBrandColor(), 3);
                    // indexOf finds the first occurrence of the name. If the template text holds
                    // the same characters earlier, the span lands there, and if the name is absent
                    // it returns -1.
                    int byStartIndex = blog_post_text.indexOf(carouselSlide.getCampaignData().getAuthoredBy().getName());
                    int byEndex = blog_post_text.indexOf(carouselSlide.getCampaignData().getAuthoredBy().getName());
                    // The span runs from the found start to start plus name length; a
                    // five-character name found at index 3 gives the range 3 to 8.
                    DrawableUtils.applyClickSpan(spanTakingToProfileDetailActivity, blogEntitySpannableString,
                            byStartIndex, byEndex + carouselSlide.getCampaignData().getAuthoredBy().getName().length(),
                            context.getResources().getColor(R.color.black_90), FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"));
                    androidx.fragment.app.r_2.v(eventCarouselViewHolder.siteLinkText, blogEntitySpannableString);
                } else {
                    // Events have two display modes: a brand banner with day and date when there
                    // is no image, and either a time/date block or a site line, chosen by whether
                    // a timezone name is present.
                    if (carouselSlide.getContentType_().equalsIgnoreCase("event")) {
                        // A null image counts as no image here, as it does above. Events without an
                        // image get a brand-colored banner with day and date text in place of a
                        // picture.
                        if (carouselSlide.getImage_() == null || carouselSlide.getImage_().equalsIgnoreCase("noImageUrlFound")) {
                            eventCarouselViewHolder.carouselPlaceholder.setVisibility(View.GONE);
                            int modeRadius = AppUtils.dpToPx(4f);
                            GradientDrawable eventBrandedBanner = app.helpers.AppUtils.INSTANCE.gradientDrawable(GradientDrawable.RECTANGLE);
                            eventBrandedBanner.setStroke(AppUtils.dpToPx(1f), AppPreferences.getBrandColor());
                            // The pairs run top-left, top-right, bottom-right, bottom-left, so {r,
                            // r, 0, 0, 0, 0, r, r} rounds only the two left corners.
                            float[] newRaddi = new float[]{modeRadius, modeRadius, 0, 0, 0, 0, modeRadius, modeRadius};

                            eventBrandedBanner.setCornerRadii(newRaddi);
                            eventBrandedBanner.setShape(GradientDrawable.RECTANGLE);
                            // The banner has both a brand stroke and a brand fill, making it a
                            // solid brand block behind the day and date text.
                            eventBrandedBanner.setColor(AppPreferences.getBrandColor());
                            eventCarouselViewHolder.sliderImage.setBackground(eventBrandedBanner);
                            eventCarouselViewHolder.eventDayDateLayout.setVisibility(View.VISIBLE);
                            if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt())) {
                                // startsAt must be at least four characters long for substring(0,
                                // 4); its first four characters are passed to formatWeekdayFull as
                                // a second argument.
                                eventCarouselViewHolder.eventDayText.setText(AppUtils.formatWeekdayFull(carouselSlide.getCampaignData().getStartsAt(), carouselSlide.getCampaignData().getStartsAt().substring(0, 4)));
                                if (carouselSlide.getCampaignData().getStandardizedEvent() != null) {
                                    // The date text is set only when a standardized event exists;
                                    // otherwise the date view keeps its inflated text.
                                    eventCarouselViewHolder.eventDateText.setText(AppUtils.formatShortDate(carouselSlide.getCampaignData().getStandardizedEvent().getMonthDate()));
                                }
                            }
                        }
                        // A non-blank timezone name hides the time/date block and shows the
                        // standardized start date in the site line instead. When startsAt is
                        // present, it also replaces the banner's day and date with weekday and
                        // month-day forms.
                        if (AppUtils.isValidString(carouselSlide.getCampaignData().getTimezoneName())) {
                            eventCarouselViewHolder.eventTimeDateLayout.setVisibility(View.GONE);
                            if (carouselSlide.getCampaignData().getStandardizedEvent() != null) {
                                if (AppUtils.isValidString(carouselSlide.getCampaignData().getStandardizedEvent().getStartDate())) {
                                    eventCarouselViewHolder.siteLinkText.setVisibility(View.VISIBLE);
                                    eventCarouselViewHolder.siteLinkText.setText(carouselSlide.getCampaignData().getStandardizedEvent().getStartDate());
                                    if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt())) {
                                        eventCarouselViewHolder.eventDayText.setText(AppUtils.formatWeekdayName(carouselSlide.getCampaignData().getStartsAt()));
                                        eventCarouselViewHolder.eventDateText.setText(AppUtils.formatMonthDay(carouselSlide.getCampaignData().getStandardizedEvent().getMonthDate()));
                                    }
                                }
                            }
                        } else {
                            // Without a timezone name, the time/date block is filled according to
                            // the multi-day and all-day flags. A multi-day all-day event shows two
                            // dates joined by joinWithDash with the all-day string as its time. A
                            // single-day timed event shows one date and a start-to-end time range.
                            // Each case writes only when its needed start and end strings are
                            // non-blank.
                            eventCarouselViewHolder.eventTimeDateLayout.setVisibility(View.VISIBLE);
                            if (carouselSlide.getCampaignData().getIsMultiDay()) {
                                if (carouselSlide.getCampaignData().getIsAllDay()) {
                                    if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt()) &&
                                            AppUtils.isValidString(carouselSlide.getCampaignData().getEndsAt())) {
                                        eventCarouselViewHolder.eventFromToDateText.setText(ViewUtils.joinWithDash(AppUtils.formatMonthDayShort(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatDateMonthYear(carouselSlide.getCampaignData().getEndsAt())));
                                        eventCarouselViewHolder.eventFromToTimeText.setText(context.getResources().getString(R.string.event_all_day));
                                    }
                                } else {
                                    // Multi-day event with times: show date range and time range
                                    if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt()) &&
                                            AppUtils.isValidString(carouselSlide.getCampaignData().getEndsAt())) {
                                        eventCarouselViewHolder.eventFromToDateText.setText(ViewUtils.joinWithDash(AppUtils.formatMonthDayShort(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatDateMonthYear(carouselSlide.getCampaignData().getEndsAt())));
                                        eventCarouselViewHolder.eventFromToTimeText.setText(ViewUtils.joinWithDash(AppUtils.formatTimeAmPm(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatTimeAmPm(carouselSlide.getCampaignData().getEndsAt())));
                                    }

                                }
                            } else {
                                if (carouselSlide.getCampaignData().getIsAllDay()) {
                                    // Single all-day event: show the start date and "all day"
                                    if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt())) {
                                        eventCarouselViewHolder.eventFromToDateText.setText(AppUtils.formatDateMonthYear(carouselSlide.getCampaignData().getStartsAt()));
                                        eventCarouselViewHolder.eventFromToTimeText.setText(context.getResources().getString(R.string.event_all_day));
                                    }
                                } else {
                                    // Single-day event with times: show the date and time range
                                    if (AppUtils.isValidString(carouselSlide.getCampaignData().getStartsAt()) &&
                                            AppUtils.isValidString(carouselSlide.getCampaignData().getEndsAt())) {
                                        eventCarouselViewHolder.eventFromToDateText.setText(AppUtils.formatDateMonthYear(carouselSlide.getCampaignData().getStartsAt()));
                                        eventCarouselViewHolder.eventFromToTimeText.setText(ViewUtils.joinWithDash(AppUtils.formatTimeAmPm(carouselSlide.getCampaignData().getStartsAt()), AppUtils.formatTimeAmPm(carouselSlide.getCampaignData().getEndsAt())));
                                    }
                                }
                            }
                            // The site line is hidden for events shown with the time/date block.
                            eventCarouselViewHolder.siteLinkText.setVisibility(View.GONE);
                        }
                    } else {
                        // Any other content type shows a site line with the site name and creation
                        // date, and the site name becomes a clickable span.
                        eventCarouselViewHolder.siteLinkText.setVisibility(View.VISIBLE);
                        String siteNameText = context.getResources().getString(R.string.feed_shared_content, carouselSlide.getCampaignData().getSite().getName(), AppUtils.formatDateOnly(carouselSlide.getCampaignData().getCreatedAt()));
                        SpannableString spannableString = new SpannableString(siteNameText);
                        // siteEvent builds the NavigationEvent from the site's name and id; it is
                        // handed to the span with this adapter, whose onSharedPostClick handles
                        // the site type.
                        NavigationEvent sharedPostEvent = DrawableUtils.siteEvent(carouselSlide.getCampaignData().getSite().getName(), carouselSlide.getCampaignData().getSite().getId());
                        ClickSpan spanTakingToSiteDetailActivity = new ClickSpan(sharedPostEvent, this, AppPreferences.getBrandColor(), 3);

                        // Span bounds come from the first occurrence of the site name in the
                        // formatted text; if the name is absent, startIndex is -1.
                        int startIndex = siteNameText.indexOf(carouselSlide.getCampaignData().getSite().getName());
                        int endIndex = siteNameText.indexOf(carouselSlide.getCampaignData().getSite().getName()) + carouselSlide.getCampaignData().getSite().getName().length();
                        DrawableUtils.applyClickSpan(spanTakingToSiteDetailActivity, spannableString, startIndex, endIndex,
                                context.getResources().getColor(R.color.black_90),
                                FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf")
                        );
                        androidx.fragment.app.r_2.v(eventCarouselViewHolder.siteLinkText, spannableString);

                    }

                }
            }

        }
        // A tap anywhere on the card goes to an ActionClickListener with code 7 and the slide
        // itself, apart from the share button's code 8 with campaign data.
        eventCarouselViewHolder.itemView.setOnClickListener(new ActionClickListener(7, this, carouselSlide));
        // With several items only the last card gets 20dp left and right margins, and a lone card
        // gets the same; the rest keep the layout's margins. Because holders are not recycled, a
        // changed margin never moves to another position. firstLayout's params must be
        // RecyclerView.LayoutParams for the cast to succeed.
        if (items.size() > 1) {
            if (items.size() - 1 == position) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) eventCarouselViewHolder.firstLayout.getLayoutParams();
                params.setMargins(AppUtils.dpToPxInt(20), 0, AppUtils.dpToPxInt(20), 0);
                eventCarouselViewHolder.firstLayout.setLayoutParams(params);
            }
        } else if (items.size() == 1) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) eventCarouselViewHolder.firstLayout.getLayoutParams();
            params.setMargins(AppUtils.dpToPxInt(20), 0, AppUtils.dpToPxInt(20), 0);
            eventCarouselViewHolder.firstLayout.setLayoutParams(params);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows nothing instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onSharedPostClick(NavigationEvent sharedPostEvent) {
        switch (sharedPostEvent.getType()) {
            case "post":
                // A shared post opens the feed screen in shared-post mode for the event's feed id.
                context.startActivity(
                        new Intent(context, FeedBaseActivity.class)
                                .putExtra("contentType", "ContentFeedItem_sharedpost")
                                .putExtra("feedId", sharedPostEvent.getFeedId())
                );
                break;
            case "people":
                String peopleid = sharedPostEvent.getPeopleId();
                if (peopleid != null) {
                    // The id is compared with the logged-in user's id ignoring case. A match opens
                    // the self profile without passing any id, any other id goes in as peopleId
                    // for another profile, and a null id opens nothing.
                    if (peopleid.equalsIgnoreCase(AppPreferences.getLoggedInUserId())) {
                        context.startActivity(
                                new Intent(context, DetailActivity_All.class)
                                        .putExtra("comingFrom", "contentFeed")
                                        .putExtra("contentType", "SelfProfile")
                        );
                    } else {
                        if (peopleid != null) {
                            context.startActivity(
                                    new Intent(context, DetailActivity_All.class)
                                            .putExtra("peopleId", peopleid)
                                            .putExtra("comingFrom", "contentFeed")
                                            .putExtra("contentType", "OtherProfile")
                            );
                        }
                    }
                }
                break;
            case "site":
                String siteId = sharedPostEvent.getId();

                // Both id forms open the same site screen with different extras. Ids passing the
                // id-format check in AppUtils go in under a group-id key with landTo "0". All
                // others go in as siteId, with an empty category and false access-requested and
                // featured flags.
                if (AppUtils.isSalesforceId(siteId)) {
                    context.startActivity(
                            new Intent(context, SiteDetailBase_Activity.class)
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("chatterGroupId", siteId)
                                    .putExtra("title", sharedPostEvent.getTitle())
                                    .putExtra("site_source", "home_dashbaord")
                                    .putExtra("landTo", "0")
                    );

                } else {
                    context.startActivity(
                            new Intent(context, SiteDetailBase_Activity.class)
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("siteId", siteId)
                                    .putExtra("title", sharedPostEvent.getTitle())
                                    .putExtra("categoryName", "")
                                    .putExtra("siteId", siteId)
                                    .putExtra("isAccessRequested", false)
                                    .putExtra("site_source", "home_dashbaord")
                                    .putExtra("isFeatured", false)
                    );

                }
                break;
        }
    }

    /**
     * Draws the campaign card's empty state: a brand-filled rounded background behind the slide
     * image and a visible placeholder icon, chosen by whether the slide's item has a URL preview.
     * Both social-campaign paths call it before any Glide load, and getListOfItem().getItem() must
     * be non-null.
     */
    public final void bindCampaignImage(CarouselSlide carouselSlide, AspectRatioImageView sliderImage, ImageView carouselPlaceholder) {
        GradientDrawable background;
        int modeRadius;

        // Brand-colored rounded background behind the slide image
        background = app.helpers.AppUtils.INSTANCE.gradientDrawable(GradientDrawable.RECTANGLE);
        modeRadius = AppUtils.dpToPx(4f);
        background.setStroke(AppUtils.dpToPx(1f), AppPreferences.getBrandColor());
        background.setCornerRadii(new float[]{modeRadius, modeRadius, modeRadius, modeRadius, modeRadius, modeRadius, modeRadius, modeRadius});
        background.setShape(GradientDrawable.RECTANGLE);
        // Fill and stroke both use the brand color, unlike the share button's outline-only
        // background.
        background.setColor(AppPreferences.getBrandColor());
        sliderImage.setBackground(background);
        carouselPlaceholder.setVisibility(View.VISIBLE);

        // Placeholder depends on whether the item has a URL preview
        UrlPreview urlPreview = carouselSlide.getListOfItem().getItem().getUrlPreview();
        // With a URL preview, the same drawable's fill switches to systemgrey6 while the brand
        // stroke stays, and the album placeholder is shown. Without one, the large social-campaign
        // icon is tinted stickwhite over the brand fill.
        if (urlPreview != null) {
            background.setColor(context.getColor(R.color.systemgrey6));
            sliderImage.setBackground(background);
            carouselPlaceholder.setBackground(DrawableUtils.getDrawable(context, R.drawable.album_placeholder_content));
        } else {
            Drawable socialCampaignPlaceholder = DrawableUtils.getDrawable(context, R.drawable.socialcampaign_big);
            // A null drawable is not tinted and leaves the placeholder with no background.
            if (socialCampaignPlaceholder != null) {
                socialCampaignPlaceholder.setColorFilter(context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            }
            carouselPlaceholder.setBackground(socialCampaignPlaceholder);
        }
    }
}
