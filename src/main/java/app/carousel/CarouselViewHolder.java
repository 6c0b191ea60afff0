/*
 * Caches the child views of one carousel card: the constructor finds each one by id in the item
 * view once, and the public final fields hand them to the code that binds the card. A view whose
 * id is absent from the inflated layout is stored as null. The last three fields add no views of
 * their own; they repeat three earlier ones.
 */
package app.carousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;

/**
 * Caches the child views of one standard carousel card of CarouselAdapter2. The item view itself
 * is the root whose RecyclerView margins the adapter adjusts.
 */
public final class CarouselViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter passed in at construction; the holder only stores it.
     */
    public final CarouselAdapter2 adapter;
    /**
     * The same object as the item view given to RecyclerView.ViewHolder, kept under a second name.
     */
    public final View rootLayout;
    public final View itemContainer;
    public final AspectRatioImageView coverImage;
    public final ImageView placeholderImage;
    public final ImageView campaignIcon;
    public final ImageView playIcon;
    public final View campaignLayout;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView subtitleText;
    public final View hostLayout;
    public final TextView hostText;
    public final View eventDateLayout;
    public final TextView eventDayText;
    public final TextView eventMonthText;
    public final View eventTimeLayout;
    public final TextView eventDateText;
    public final TextView eventTimeText;
    public final View twitterLayout;
    public final View facebookLayout;
    public final View linkedinLayout;
    public final ImageView twitterCheck;
    public final ImageView facebookCheck;
    public final ImageView linkedinCheck;
    public final TextView shareButton;
    /** The image listeners' names for the cover image and the two placeholders above. */
    public final AspectRatioImageView sliderImage;
    public final ImageView carouselPlaceholder;
    public final ImageView campaignPlaceholder;

    /**
     * The view must be the card's root, since every lookup below searches only its subtree.
     */
    public CarouselViewHolder(CarouselAdapter2 adapter, View view) {
        // The superclass takes view as the item view, and Java requires this call before the field
        // assignments.
        super(view);
        this.adapter = adapter;
        this.rootLayout = view;
        // Each lookup gives null when the id is not in the card layout, so code reading these
        // fields must allow for that.
        this.itemContainer = view.findViewById(R.id.layoutFirst);
        this.coverImage = view.findViewById(R.id.daimajia_slider_image);
        this.placeholderImage = view.findViewById(R.id.carousalPlacehoder);
        this.campaignIcon = view.findViewById(R.id.campaignPlacehoder);
        this.playIcon = view.findViewById(R.id.videoplay_button);
        this.campaignLayout = view.findViewById(R.id.campaignShareLayout);
        this.titleText = view.findViewById(R.id.title);
        this.descriptionText = view.findViewById(R.id.description);
        this.subtitleText = view.findViewById(R.id.siteLink_content);
        this.hostLayout = view.findViewById(R.id.linkLayout_campaign);
        this.hostText = view.findViewById(R.id.linkUrl_campaign);
        this.eventDateLayout = view.findViewById(R.id.eventDayDateLayout);
        this.eventDayText = view.findViewById(R.id.carousalEventDay);
        this.eventMonthText = view.findViewById(R.id.carousalEventDate);
        this.eventTimeLayout = view.findViewById(R.id.eventTimeDateUI);
        this.eventDateText = view.findViewById(R.id.eventFromToDate);
        this.eventTimeText = view.findViewById(R.id.eventFromToTime);
        this.twitterLayout = view.findViewById(R.id.twitter_layout);
        this.facebookLayout = view.findViewById(R.id.facebook_layout);
        this.linkedinLayout = view.findViewById(R.id.linkedin_layout);
        this.twitterCheck = view.findViewById(R.id.hasSharedTwitter);
        this.facebookCheck = view.findViewById(R.id.hasSharedFacebook);
        this.linkedinCheck = view.findViewById(R.id.hasSharedlinkedin);
        this.shareButton = view.findViewById(R.id.shareCampaignButton);
        // These three point at the same objects as coverImage, placeholderImage and campaignIcon,
        // so a change made through one name shows through the other.
        this.sliderImage = coverImage;
        this.carouselPlaceholder = placeholderImage;
        this.campaignPlaceholder = campaignIcon;
    }
}
