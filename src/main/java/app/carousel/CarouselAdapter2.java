/*
 * Binds a list of carousel slides into cards in a RecyclerView and opens a screen when a link
 * inside a card is tapped. onBindViewHolder casts each list element to CarouselSlide, reads its
 * campaign data and branches on the slide type. Campaign slides show a share area with a branded
 * button, per-network rows and check marks, and a cover loaded by Glide over a styled background.
 * Other slides load a cover or fall back to a placeholder chosen by content type, mark videos, and
 * fill a host line, an author or site line, or an event date block. Subtitle spans get this
 * adapter as their click handler, whose onSharedPostClick turns a NavigationEvent into an Intent,
 * while applyCardStyle paints the branded card background used for campaign covers.
 */
package app.carousel;

import app.album.listeners.ClickSpan;

import app.activity.model.ActivityItem2;

import logging.ErrorLogger;

import app.core.state.AppPreferences;

import app.image2.ViewUtils;

import app.mention.NavigationEvent;

import app.util.AppUtils;

import helpers.GradientDrawables;

import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.GlideCallbackListener;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ImageLoadListener;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;

import fonts.FontCache;

import base.AppContext;

import app.image3.DrawableUtils;

import binding.BindingAdapters;

import concurrency.CoroutineLauncher;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses raw types, so every element of the list is cast to CarouselSlide at bind time. It
 * implements the shared-span click interface so that ClickSpans built here can be given this
 * adapter as their handler.
 */
public final class CarouselAdapter2 extends RecyclerView.Adapter implements SharedPostSpan.SharedSpanClickInterface {

    /**
     * Used for Glide requests, drawables, strings and starting the screens opened from
     * onSharedPostClick.
     */
    public final Context context;
    /**
     * Each element must be a CarouselSlide, or the cast in onBindViewHolder throws
     * ClassCastException. A null list is allowed and counts as empty.
     */
    public final List items;
    public final String title;

    /**
     * Keeps the given list itself rather than a copy of it, so the adapter sees changes made to
     * that list later.
     */
    public CarouselAdapter2(String titleString, ArrayList arraylist, Context context){
        this.items = arraylist;
        this.context = context;
        this.title = titleString;
    }

    @Override
    public final int getItemCount(){
        // A null list reports zero items, so RecyclerView never calls onBindViewHolder and that
        // method's unguarded items.size() is not reached.
        if (this.items != null){
            return this.items.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup palent, int viewType ){
        View view = androidx.fragment.app.r_2.c(palent, R.layout.sf_carousal_standard_tab, palent, false);
        // Each holder keeps a reference to this adapter along with the inflated standard carousel
        // card view.
        return new CarouselViewHolder(this, view) ;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // A holder marked not recyclable is not reused for another position while the mark holds.
        // Many views below are shown or hidden on only some paths, so each card keeps the state
        // set for its own slide.
        holder.setIsRecyclable(false);
        CarouselViewHolder holder_ = (CarouselViewHolder) holder;

        // Saved for the margin rule at the end of the method, where the last card and a lone card
        // are told apart.
        int totalItem = this.items.size();

        CarouselSlide slide = (CarouselSlide) this.items.get(position);

        // The same object is also reached later as slide.getCampaignData(), so item and that call
        // refer to the same campaign data in every branch.
        ActivityItem2 item = slide.getCampaignData();

        holder_.titleText.setText(slide.getTitle_());

        // Description priority is the excerpt, then the oembed description, then nothing. With a
        // blank excerpt and an oembed description of "Q3 recap", the text becomes "Q3 recap". With
        // neither, the view is hidden.
        if (AppUtils.isValidText(item.getExcerpt())){
            holder_.descriptionText.setVisibility(View.VISIBLE);
            holder_.descriptionText.setText(item.getExcerpt());
        }
        else if (item.getOembed() != null && AppUtils.isValidText(item.getOembed().getDescription())){
            holder_.descriptionText.setText(item.getOembed().getDescription());
        }
        else{
            holder_.descriptionText.setVisibility(View.GONE);
        }


        // getType_ must not be null, because equalsIgnoreCase is called on it. "Campaign" and
        // "CAMPAIGN" also take this branch.
        if (slide.getType_().equalsIgnoreCase("campaign"))
        {
            if (AppUtils.isValidText(holder_.descriptionText.getText().toString())){
                holder_.titleText.setMaxLines(4);
            }
            else{
                holder_.titleText.setMaxLines(4);
            }

            if (AppUtils.isValidText(holder_.titleText.getText().toString())){
                holder_.descriptionText.setMaxLines(4);
            }
            else{
                holder_.descriptionText.setMaxLines(4);
            }

            // Only this branch shows the campaign block. The non-campaign branch hides it first
            // thing.
            holder_.campaignLayout.setVisibility(View.VISIBLE);

            holder_.shareButton.setOnClickListener(new androidx.appcompat.widget.c_2(20, this, item));

            // Builds an outlined button background with a 1dp brand-colored stroke and a 4dp
            // radius on all four corners, both sizes scaled by screen density.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            int dpRadius = AppUtils.densityScaleInt(4.0f);

            drawable.setStroke(AppUtils.densityScaleInt(1.0f), AppPreferences.getBrandColorInt());

            // setCornerRadii takes four x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so eight equal values round every corner alike.
            drawable.setCornerRadii(new float[]{
                    (float) dpRadius, (float) dpRadius,
                    (float) dpRadius, (float) dpRadius,
                    (float) dpRadius, (float) dpRadius,
                    (float) dpRadius, (float) dpRadius,
            });

            drawable.setShape(GradientDrawable.RECTANGLE);

            holder_.shareButton.setBackground(drawable);

            holder_.shareButton.setTextColor(AppPreferences.getBrandColorInt());

            // A single drawable instance becomes the background of all three check views, so the
            // one brand color filter shows on each of them.
            Drawable thinDrawable = DrawableUtils.getDrawable(this.context, R.drawable.check_social);

            // If the drawable cannot be loaded it stays null, and the checks are given a null
            // background.
            if(thinDrawable != null){
                thinDrawable.setColorFilter(AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_ATOP);
            }
            holder_.twitterCheck.setBackground(thinDrawable);

            holder_.facebookCheck.setBackground(thinDrawable);

            holder_.linkedinCheck.setBackground(thinDrawable);

            // A blank image, or an image equal to the one fixed address compared here, leaves the
            // cover with just the branded card style.
            if (!AppUtils.isValidText(slide .getImage_()) || "https://vendor.example".equals(slide.getImage_()))
            {
                applyCardStyle(slide,holder_.coverImage, holder_.campaignIcon );
            }
            else
            {

                // The style is applied before Glide starts, so the branded background shows until
                // the image arrives. The listener is handed the slide and the holder.
                applyCardStyle(slide, holder_.coverImage, holder_.campaignIcon);

                // The image address is normalized before loading, and centerCrop fills the cover
                // view, cropping any overflow.
                RequestBuilder request = (RequestBuilder) Glide.with(this.context)
                        .load(AppUtils.normalizeSecureUrl(slide.getImage_())).centerCrop();
                request.listener(new ImageLoadListener(this, slide, holder_, 3));
                request.into(holder_.coverImage);

            }

            // With no networks object, all three network rows keep the visibility they had when
            // inflated. Otherwise each row is shown only when its network is present, and its
            // check only when isHasShared is true.
            if (item.getNetworks() != null){

                if(item.getNetworks().getFacebook() != null){
                    holder_.facebookLayout.setVisibility(View.VISIBLE);
                    if (item.getNetworks().getFacebook().isHasShared()){
                        holder_.facebookCheck.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder_.facebookCheck.setVisibility(View.GONE);
                    }
                }
                else{
                    holder_.facebookLayout.setVisibility(View.GONE);
                }



                if(item.getNetworks().getTwitter() != null){
                    holder_.twitterLayout.setVisibility(View.VISIBLE);
                    if (item.getNetworks().getTwitter().isHasShared()){
                        holder_.twitterCheck.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder_.twitterCheck.setVisibility(View.GONE);
                    }


                }
                else{
                    holder_.twitterLayout.setVisibility(View.GONE);
                }




                if(item.getNetworks().getLinkedin() != null){
                    holder_.linkedinLayout.setVisibility(View.VISIBLE);
                    if (item.getNetworks().getLinkedin().isHasShared()){
                        holder_.linkedinCheck.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder_.linkedinCheck.setVisibility(View.GONE);
                    }
                }
                else{
                    holder_.linkedinLayout.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            // Any type other than campaign lands here. Its card is built from the cover image, the
            // content type and the slide type.
            holder_.campaignLayout.setVisibility(View.GONE);

            // A null image or the "noImageUrlFound" marker (in any case) sends the slide to the
            // placeholder path below.
            if (slide.getImage_() != null && !slide.getImage_().equalsIgnoreCase("noImageUrlFound")) {

                if (slide.getType_().equalsIgnoreCase("external")){
                    try {
                        holder_.hostLayout.setVisibility(View.VISIBLE);
                        URL aURL = new URL(slide.getCampaignData().getUrl());
                        holder_.hostText.setText(aURL.getHost().replaceAll("^WWW\\.", "").replaceAll("^www\\.", ""));
                        holder_.hostText.setTag(slide.getCampaignData().getUrl());

                    } catch (Exception exception) {
                        exception.printStackTrace();
                        ErrorLogger.logException(exception);
                        holder_.hostText.setText("");
                        holder_.hostText.setTag("");
                    }

                    // The listener is given this adapter and the holder, and is attached before
                    // the load starts.
                    RequestBuilder request = (RequestBuilder) Glide.with(this.context).load(
                            AppUtils.normalizeSecureUrl(slide.getImage_())).centerCrop();
                    request.listener(new GlideCallbackListener(2, this, holder_));
                    request.into(holder_.coverImage);
                }
                else if (slide.getType_().equalsIgnoreCase("campaign")){
                    ((RequestBuilder) Glide.with(this.context).load(AppUtils.normalizeSecureUrl(slide.getImage_())).centerCrop()).into(holder_.coverImage);
                }
                else {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(CoroutineLauncher.resolveImageUrl(slide.getImage_())).centerCrop())
                            .dontAnimate()).into(holder_.coverImage);
                }
            }
            else {
                // The play icon is hidden first. Only the video case below shows it again.
                holder_.playIcon.setVisibility(View.GONE);

                AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content, this.context);
                AppUtils.tintDrawableSystemGrey2(R.drawable.page_placeholder_content, this.context);
                AppUtils.tintDrawableSystemGrey2(R.drawable.blog_placeholder_content, this.context);
                AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, this.context);

                // getContentType_ must not be null. Page, album and blog posts (as "blog_post" or
                // "BlogPost") get their own placeholder. Events hide it because the event block
                // draws a date card instead. Videos hide it and show the play icon. Any other type
                // shows the external placeholder.
                if (slide.getContentType_().equalsIgnoreCase("page")) {

                    holder_.placeholderImage.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.page_placeholder_content));
                } else if (slide.getContentType_().equalsIgnoreCase("album")) {

                    holder_.placeholderImage.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.album_placeholder_content));

                } else if (slide.getContentType_().equalsIgnoreCase("event")) {

                    holder_.placeholderImage.setVisibility(View.GONE);
                } else if (slide.getContentType_().equalsIgnoreCase("blog_post") ||
                        slide.getContentType_().equalsIgnoreCase("BlogPost")) {

                    holder_.placeholderImage.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.blog_placeholder_content));
                } else if (slide.getContentType_().equalsIgnoreCase("video")) {

                    holder_.placeholderImage.setVisibility(View.GONE);
                    holder_.playIcon.setVisibility(View.VISIBLE);
                } else {
                    holder_.placeholderImage.setVisibility(View.VISIBLE);
                    holder_.placeholderImage.setBackground(DrawableUtils.getDrawable(this.context, R.drawable.external_carousal));
                }
            }

            // Runs for slides with and without an image. A video, or an album whose isVideo_ is
            // true, gets the play icon, and its cover is darkened with the black_20 color in
            // SRC_ATOP mode.
            if (slide.getContentType_().equalsIgnoreCase("video")) {
                holder_.placeholderImage.setVisibility(View.GONE);
                holder_.playIcon.setVisibility(View.VISIBLE);
                holder_.coverImage.setColorFilter(
                        new PorterDuffColorFilter(ContextCompat.getColor(AppContext.instance, R.color.black_20),
                                PorterDuff.Mode.SRC_ATOP));
            } else if (slide.getContentType_().equalsIgnoreCase("album")) {
                if (slide.isVideo_() == true) {
                    holder_.placeholderImage.setVisibility(View.GONE);
                    holder_.playIcon.setVisibility(View.VISIBLE);
                    holder_.coverImage.setColorFilter(
                            new PorterDuffColorFilter(ContextCompat.getColor(AppContext.instance, R.color.black_20),
                                    PorterDuff.Mode.SRC_ATOP));

                }
            }

            // External slides get the same host parsing again here, whatever their image, and
            // their subtitle is hidden.
            if (slide.getType_().equalsIgnoreCase("external")) {
                try {
                    holder_.hostLayout.setVisibility(View.VISIBLE);
                    URL aURL = new URL(slide.getCampaignData().getUrl());
                    holder_.hostText.setText(aURL.getHost().replaceAll("^WWW\\.", "").replaceAll("^www\\.", ""));
                    holder_.hostText.setTag(slide.getCampaignData().getUrl());
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ErrorLogger.logException(exception);
                    holder_.hostText.setText("");
                    holder_.hostText.setTag("");
                }
                holder_.subtitleText.setVisibility(View.GONE);
            }
            else if(slide.getType_().equalsIgnoreCase("content"))
            {
                // Builds "shared by" text from the author's name and makes the name a bold,
                // tappable span. If the formatted text is "By <name>" and the name has 5
                // characters, then indexOf gives 3 and the span covers 3 to 8. The name must occur
                // in the formatted text, or indexOf returns -1.
                if(slide.getContentType_().equalsIgnoreCase("blog_post") || slide.getContentType_().equalsIgnoreCase("BlogPost")) {
                    String sharedText = this.context.getString(R.string.common_share_by, slide.getCampaignData().getAuthoredBy().getName());
                    SpannableString spannableString = new SpannableString(sharedText);

                    // The event carries the author's user id, which onSharedPostClick reads
                    // through getPeopleId when the span is tapped.
                    NavigationEvent navigationEvent = BindingAdapters.createPeopleEvent(slide.getCampaignData().getAuthoredBy().getUserId());

                    ClickSpan clickSpan = new ClickSpan(navigationEvent, this, AppPreferences.getBrandColorInt(), 1);


                    holder_.subtitleText.setVisibility(View.VISIBLE);
                    int startIndex = sharedText.indexOf(slide.getCampaignData().getAuthoredBy().getName());

                    BindingAdapters.applyClickSpan(clickSpan, spannableString, startIndex,
                            startIndex + slide.getCampaignData().getAuthoredBy().getName().length(), this.context.getResources().getColor(R.color.black_90), FontCache.getInstance(this.context).getTypeface("Roboto-Bold.ttf"));
                    androidx.fragment.app.r_2.v(holder_.subtitleText, spannableString);
                }
                else if(slide.getContentType_().equalsIgnoreCase("event")) {

                    // getImage_ is non-null here only on the path that had an image or the marker.
                    // An event with no image gets a brand-filled card and the date block in place
                    // of a cover.
                    if (slide.getImage_().equalsIgnoreCase("noImageUrlFound")){
                        holder_.placeholderImage.setVisibility(View.GONE);

                        int radius = AppUtils.densityScaleInt(4.0f);

                        GradientDrawable drawable = GradientDrawables.gradientDrawable(GradientDrawable.LINEAR_GRADIENT);


                        drawable.setStroke(AppUtils.densityScaleInt(1.0f), AppPreferences.getBrandColorInt());

                        // Following the top-left, top-right, bottom-right, bottom-left order, only
                        // the two left corners are rounded, so the right edge stays square.
                        drawable.setCornerRadii(new float[] {
                                (float) radius, (float) radius,
                                (float)0, (float)0,
                                (float)0, (float)0,
                                (float) radius, (float) radius,
                        });

                        drawable.setShape(GradientDrawable.RECTANGLE);

                        drawable.setColor(AppPreferences.getBrandColorInt());

                        holder_.coverImage.setBackground(drawable);
                        holder_.eventDateLayout.setVisibility(View.VISIBLE);
                        if (AppUtils.isValidText(item.getStartsAt())){
                            // The second argument is the first four characters of startsAt, which
                            // isValidText must guarantee exist, or substring throws.
                            holder_.eventDayText.setText(AppUtils.getDayOfWeekName(item.getStartsAt(), item.getStartsAt().substring(0, 4)));
                            holder_.eventMonthText.setText(AppUtils.formatDayMonth(item.getStandardizedEvent().monthDate));
                        }

                    }


                    // A timezone name switches to the standardized date form. The time row is
                    // hidden, and the subtitle shows the standardized start date. The null check
                    // on getCampaignData's event also guards item's, since both name the same
                    // object.
                    if (AppUtils.isValidText(slide.getCampaignData().getTimezoneName())){
                        holder_.eventTimeLayout.setVisibility(View.GONE);

                        if (slide.getCampaignData().getStandardizedEvent() != null && AppUtils.isValidText(item.getStandardizedEvent().startDate)){

                            holder_.subtitleText.setVisibility(View.VISIBLE);
                            holder_.subtitleText.setText(item.getStandardizedEvent().startDate);
                            if (AppUtils.isValidText(item.getStartsAt())){
                                holder_.eventDayText.setText(AppUtils.getDayOfWeekName(item.getStandardizedEvent().monthDate, item.getStartsAt().substring(0, 4)));
                                holder_.eventMonthText.setText(AppUtils.formatMonthDay(item.getStandardizedEvent().monthDate));
                            }
                        }
                    }
                    else{
                        holder_.eventTimeLayout.setVisibility(View.VISIBLE);
                        // Multi-day is tested together with all-day first, so an event that is
                        // both gets a date range with "all day" rather than falling into either
                        // single-flag case. Each case writes text only when its start (and end,
                        // where used) are valid, and leaves the old text otherwise.
                        if (slide.getCampaignData().getIsMultiDay() && slide.getCampaignData().getIsAllDay()){
                            if (AppUtils.isValidText(item.getStartsAt()) && AppUtils.isValidText(item.getEndsAt())){

                                // The range joins the start date in formatYesterdayDayMonth form
                                // and the end date in server date-time form with a dash.
                                holder_.eventDateText.setText(
                                        ViewUtils.joinWithDash(
                                                AppUtils.formatYesterdayDayMonth(item.getStartsAt()),
                                                AppUtils.formatServerDateTime(item.getEndsAt())));

                                holder_.eventTimeText.setText(this.context.getResources().getString(R.string.event_all_day));
                            }
                        }
                        else if (slide.getCampaignData().getIsAllDay()){
                            if (AppUtils.isValidText(item.getStartsAt())){
                                holder_.eventDateText.setText(AppUtils.formatServerDateTime(item.getStartsAt()));
                                holder_.eventTimeText.setText(this.context.getResources().getString(R.string.event_all_day));
                            }
                        }
                        else if (slide.getCampaignData().getIsMultiDay()){
                            if (AppUtils.isValidText(item.getStartsAt()) && AppUtils.isValidText(item.getEndsAt())){
                                holder_.eventDateText.setText(
                                        ViewUtils.joinWithDash(
                                                AppUtils.formatYesterdayDayMonth(item.getStartsAt()),
                                                AppUtils.formatServerDateTime(item.getEndsAt())));

                                holder_.eventTimeText.setText(
                                        ViewUtils.joinWithDash(
                                                AppUtils.formatTimeAmPmNoOffset(item.getStartsAt()),
                                                AppUtils.formatTimeAmPmNoOffset(item.getEndsAt())));
                            }
                        }
                        else{
                            // A single-day timed event shows its start date and a start-to-end
                            // time range.
                            if (AppUtils.isValidText(item.getStartsAt()) && AppUtils.isValidText(item.getEndsAt())){
                                holder_.eventDateText.setText(AppUtils.formatServerDateTime(item.getStartsAt()));
                                holder_.eventTimeText.setText(
                                        ViewUtils.joinWithDash(
                                                AppUtils.formatTimeAmPmNoOffset(item.getStartsAt()),
                                                AppUtils.formatTimeAmPmNoOffset(item.getEndsAt())));
                            }

                        }
                        holder_.subtitleText.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // Other content types show the site name and the creation date, with the site
                    // name made a bold, tappable span. The site's name must occur in the formatted
                    // text, or the span start is -1.
                    holder_.subtitleText.setVisibility(View.VISIBLE);
                    String sharedText = this.context.getResources().getString(R.string.feed_shared_content, slide.getCampaignData().getSite().getName(), AppUtils.formatDateMmmDdYyyy(slide.getCampaignData().getCreatedAt()));
                    SpannableString spannableString = new SpannableString(sharedText);

                    // The event carries the site's name and id, which onSharedPostClick reads as
                    // title and site id.
                    NavigationEvent navigationEvent = BindingAdapters.createSiteEvent(slide.getCampaignData().getSite().getName(), slide.getCampaignData().getSite().getId());

                    ClickSpan clickSpan = new ClickSpan(navigationEvent, this, AppPreferences.getBrandColorInt(), 1);


                    int indexOfSite = sharedText.indexOf(slide.getCampaignData().getSite().getName());
                    // The span ends just past the site name. A 6-character name found at index 10
                    // spans 10 to 16, and the second indexOf call gives the same start of 10.
                    int endIndex = indexOfSite + slide.getCampaignData().getSite().getName().length();
                    BindingAdapters.applyClickSpan(clickSpan, spannableString, sharedText.indexOf(slide.getCampaignData().getSite().getName()),
                            endIndex, this.context.getResources().getColor(R.color.black_90), FontCache.getInstance(this.context).getTypeface("Roboto-Bold.ttf"));


                    androidx.fragment.app.r_2.v(holder_.subtitleText, spannableString);
                }
            }
        }


        // The whole-card tap listener is given this adapter and the slide.
        holder_.itemContainer.setOnClickListener(new androidx.appcompat.widget.c_2(19, this, slide));
        // The last card, or a single card, gets side margins
        if (totalItem > 1 && position == this.items.size()-1)
        {
            // The cast holds because the root view is the item view inside the RecyclerView. With
            // 3 items only position 2 gets the 20dp side margins. Top and bottom margins are set
            // to 0.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder_.rootLayout.getLayoutParams();
            params.setMargins(AppUtils.densityScaleDp( 20.0f), 0, AppUtils.densityScaleDp( 20.0f), 0);
            holder_.rootLayout.setLayoutParams(params);
        }
        else if (totalItem == 1)
        {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder_.rootLayout.getLayoutParams();
            params.setMargins(AppUtils.densityScaleDp( 20.0f), 0, AppUtils.densityScaleDp( 20.0f), 0);
            holder_.rootLayout.setLayoutParams(params);
        }
    }

    @Override
    public final void onSharedPostClick(NavigationEvent q){
        switch (q.getType()){
            case "post":
                // A post opens the feed screen in shared-post mode for the event's feed id.
                this.context.startActivity(new Intent(this.context, FeedBaseActivity.class).putExtra("contentType", "ContentFeedItem_sharedpost").putExtra("feedId", q.getFeedId()));
                break;
            case "site":{
                // The choice between the two site screens depends on AppUtils.hasPrefix0f for the
                // site id. When it is true, the id goes as chatterGroupId with landTo "0".
                // Otherwise it goes as siteId, with the access-requested and featured flags set to
                // false.
                boolean startsWithZeros = AppUtils.hasPrefix0f(q.getSiteId());

                if(startsWithZeros){
                    this.context.startActivity(new Intent(this.context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("chatterGroupId", q.getSiteId()).putExtra("title", q.getTitle()).putExtra("site_source", "home_dashbaord").putExtra("landTo", "0"));
                }
                else{
                    this.context.startActivity(new Intent(this.context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("siteId", q.getSiteId()).putExtra("title", q.getTitle()).putExtra("categoryName", "").putExtra("siteId", q.getSiteId()).putExtra("isAccessRequested", false).putExtra("site_source", "home_dashbaord").putExtra("isFeatured", false));
                }
                break;
            }
            case "people":{
                // A null people id opens nothing. An id equal to the signed-in user's id (ignoring
                // case) opens the self profile without an id. Any other id opens that person's
                // profile.
                String id = q.getPeopleId();
                if(id != null){
                    if (id.equalsIgnoreCase(AppPreferences.getSfUserId())){
                        this.context.startActivity(new Intent(this.context, (Class<?>) DetailActivity_All.class).putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                    }
                    else{
                        this.context.startActivity(new Intent(this.context, (Class<?>) DetailActivity_All.class).putExtra("peopleId", id).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                    }
                }
            }
        }
    }




    /**
     * Paints the cover with a brand-filled rounded rectangle under a 1dp brand stroke and makes
     * the overlay visible. The overlay then shows an album placeholder on a grey fill when the
     * slide's item has oembed data, and a white-tinted campaign icon on the brand fill when it
     * does not. getListOfItem().getItem() must not be null.
     */
    public final void applyCardStyle(CarouselSlide slide,
                                AspectRatioImageView coverImage, ImageView overlay) {
        int radius = AppUtils.densityScaleInt(4.0f);

        GradientDrawable drawable = GradientDrawables.gradientDrawable(GradientDrawable.LINEAR_GRADIENT);


        drawable.setStroke(AppUtils.densityScaleInt(1.0f), AppPreferences.getBrandColorInt());

        drawable.setCornerRadii(new float[] {
                (float) radius, (float) radius,
                (float) radius, (float) radius,
                (float) radius, (float) radius,
                (float) radius, (float) radius,
        });

        drawable.setShape(GradientDrawable.RECTANGLE);

        drawable.setColor(AppPreferences.getBrandColorInt());

        coverImage.setBackground(drawable);
        overlay.setVisibility(View.VISIBLE);
        if (slide.getListOfItem().getItem().getOembed() != null){

            // The drawable already set as the background is recolored to the grey color and set
            // again, so the brand fill above does not show for oembed items.
            drawable.setColor(this.context.getColor(R.color.systemgrey6));
            coverImage.setBackground(drawable);
            Drawable fatDrawable = DrawableUtils.getDrawable(this.context, R.drawable.album_placeholder_content);
            overlay.setBackground(fatDrawable);
        }
        else{
            Drawable bannerDrawable = DrawableUtils.getDrawable(this.context, R.drawable.socialcampaign_big);

            // If the icon fails to load, no tint is applied and the overlay's background is set to
            // null.
            if(bannerDrawable != null){
                bannerDrawable.setColorFilter(this.context.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            }

            overlay.setBackground(bannerDrawable);
        }

    }


}
