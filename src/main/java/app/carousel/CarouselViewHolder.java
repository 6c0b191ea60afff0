package app.carousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;

/**
 * Caches the child views of one standard carousel tile of {@link CarouselAdapter2}: the cover with
 * its placeholders, the title and subtitle texts, the event date block, the link host row and the
 * campaign share row.
 */
public final class CarouselViewHolder extends RecyclerView.ViewHolder {

    public final CarouselAdapter2 adapter;
    /** The tile's root; the adapter adjusts its margins by position. */
    public final View rootLayout;
    /** The clickable body of the tile. */
    public final View itemContainer;
    public final AspectRatioImageView coverImage;
    public final ImageView placeholderImage;
    /** The campaign banner drawn over the cover. */
    public final ImageView campaignIcon;
    public final ImageView playIcon;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView subtitleText;
    public final RelativeLayout eventDateLayout;
    public final TextView eventDayText;
    public final TextView eventMonthText;
    public final RelativeLayout eventTimeLayout;
    public final TextView eventDateText;
    public final TextView eventTimeText;
    public final LinearLayout hostLayout;
    public final TextView hostText;
    public final RelativeLayout campaignLayout;
    public final TextView shareButton;
    public final View twitterLayout;
    public final View facebookLayout;
    public final View linkedinLayout;
    public final ImageView twitterCheck;
    public final ImageView facebookCheck;
    public final ImageView linkedinCheck;

    public CarouselViewHolder(CarouselAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.rootLayout = view;
        this.itemContainer = view.findViewById(R.id.layoutFirst);
        this.coverImage = view.findViewById(R.id.daimajia_slider_image);
        this.placeholderImage = view.findViewById(R.id.carousalPlacehoder);
        this.campaignIcon = view.findViewById(R.id.campaignPlacehoder);
        this.playIcon = view.findViewById(R.id.videoplay_button);
        this.titleText = view.findViewById(R.id.title);
        this.descriptionText = view.findViewById(R.id.description);
        this.subtitleText = view.findViewById(R.id.siteLink_content);
        this.eventDateLayout = view.findViewById(R.id.eventDayDateLayout);
        this.eventDayText = view.findViewById(R.id.carousalEventDay);
        this.eventMonthText = view.findViewById(R.id.carousalEventDate);
        this.eventTimeLayout = view.findViewById(R.id.eventTimeDateUI);
        this.eventDateText = view.findViewById(R.id.eventFromToDate);
        this.eventTimeText = view.findViewById(R.id.eventFromToTime);
        this.hostLayout = view.findViewById(R.id.linkLayout_campaign);
        this.hostText = view.findViewById(R.id.linkUrl_campaign);
        this.campaignLayout = view.findViewById(R.id.campaignShareLayout);
        this.shareButton = view.findViewById(R.id.shareCampaignButton);
        this.twitterLayout = view.findViewById(R.id.twitter_layout);
        this.facebookLayout = view.findViewById(R.id.facebook_layout);
        this.linkedinLayout = view.findViewById(R.id.linkedin_layout);
        this.twitterCheck = view.findViewById(R.id.hasSharedTwitter);
        this.facebookCheck = view.findViewById(R.id.hasSharedFacebook);
        this.linkedinCheck = view.findViewById(R.id.hasSharedlinkedin);
    }
}
