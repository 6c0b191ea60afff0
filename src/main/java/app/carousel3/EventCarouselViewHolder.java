/*
 * Holds the child views of one carousel item for a RecyclerView, so binding code can fill them
 * without searching the layout each time. The constructor looks up every view once by id and
 * stores it in a public final field. It also makes one AppUtils call using the adapter's context.
 * Binding code reads these fields directly, so a field is null if its id is missing from the
 * inflated layout.
 */
package app.carousel3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.utils.AspectRatioImageView;

import util.AppUtils;

public final class EventCarouselViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout firstLayout;
    public final RelativeLayout eventDayDateLayout;
    public final TextView eventDayText;
    public final TextView eventDateText;
    public final TextView eventFromToDateText;
    public final TextView eventFromToTimeText;
    public final RelativeLayout eventTimeDateLayout;
    public final TextView siteLinkText;
    public final TextView linkUrlText;
    public final LinearLayout linkLayout;
    /**
     * These three social rows are typed as plain View, so the layout may use any view class for
     * them.
     */
    public final View twitterLayout;
    public final View facebookLayout;
    public final View linkedinLayout;
    public final ImageView linkedinShareIcon;
    public final ImageView twitterShareIcon;
    public final ImageView facebookShareIcon;
    public final TextView shareCampaignButton;
    public final AspectRatioImageView sliderImage;
    public final ImageView carouselPlaceholder;
    public final ImageView campaignPlaceholder;
    public final ImageView videoPlayButton;
    public final RelativeLayout campaignShareLayout;
    public final TextView titleText;
    public final TextView descriptionText;
    /**
     * This field hides ViewHolder's own itemView. Both point to the same view because it is set
     * right after super(itemView).
     */
    public final View itemView;

    /**
     * The adapter must not be null, because its context is read at the end of construction. Each
     * findViewById call returns null when the id is not in this layout.
     */
    public EventCarouselViewHolder(CarouselAdapter3 adapter, View itemView) {
        super(itemView);
        this.itemView = itemView;

        firstLayout = itemView.findViewById(R.id.layoutFirst);
        eventDayDateLayout = itemView.findViewById(R.id.eventDayDateLayout);
        eventDayText = itemView.findViewById(R.id.carousalEventDay);
        eventDateText = itemView.findViewById(R.id.carousalEventDate);
        eventFromToDateText = itemView.findViewById(R.id.eventFromToDate);
        eventFromToTimeText = itemView.findViewById(R.id.eventFromToTime);
        eventTimeDateLayout = itemView.findViewById(R.id.eventTimeDateUI);
        siteLinkText = itemView.findViewById(R.id.siteLink_content);
        linkUrlText = itemView.findViewById(R.id.linkUrl_campaign);
        linkLayout = itemView.findViewById(R.id.linkLayout_campaign);
        twitterLayout = itemView.findViewById(R.id.twitter_layout);
        facebookLayout = itemView.findViewById(R.id.facebook_layout);
        linkedinLayout = itemView.findViewById(R.id.linkedin_layout);
        linkedinShareIcon = itemView.findViewById(R.id.hasSharedlinkedin);
        twitterShareIcon = itemView.findViewById(R.id.hasSharedTwitter);
        facebookShareIcon = itemView.findViewById(R.id.hasSharedFacebook);
        shareCampaignButton = itemView.findViewById(R.id.shareCampaignButton);
        sliderImage = itemView.findViewById(R.id.daimajia_slider_image);
        carouselPlaceholder = itemView.findViewById(R.id.carousalPlacehoder);
        campaignPlaceholder = itemView.findViewById(R.id.campaignPlacehoder);
        videoPlayButton = itemView.findViewById(R.id.videoplay_button);
        campaignShareLayout = itemView.findViewById(R.id.campaignShareLayout);
        // The id comes from an R class outside the app's package. The lookup only finds a view if
        // the item layout gives its title that exact id.
        titleText = itemView.findViewById(sdk.pendo.io.R.id.title);
        descriptionText = itemView.findViewById(R.id.description);

        // This runs once for each holder created, not on every bind, because it sits in the
        // constructor.
        AppUtils.tintGray2Icon(R.drawable.external_carousal, adapter.context);
    }
}
