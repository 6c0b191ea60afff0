/*
 * Holds the views of one event carousel row for CarouselAdapter2 and sizes its slide image when
 * the holder is built. The constructor looks each view up once and makes the whole row clickable
 * through an ActionClickListener holding this holder and the adapter. It then derives width and
 * height from the screen width and a size tag on facebook_layout. The sizes are fixed per holder,
 * so the adapter's item count at creation time decides the margin used for the 50 tags.
 */
package app.carousel3;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.simpplr.cb.arcfield.R;

import app.campaign.ActionClickListener;
import util.AppUtils;

public final class EventCarouselHolder extends RecyclerView.ViewHolder {
    public final LinearLayout linkLayout;
    public final RoundedImageView sliderImage;
    public final RelativeLayout dayDateLayout;
    public final TextView titleText;
    public final TextView shareButton;
    public final ImageView carouselPlaceholder;
    public final TextView siteLinkText;
    public final TextView linkUrlText;
    public final TextView eventDateText;
    public final TextView eventDayText;
    public final CarouselAdapter2 adapter;
    public final TextView fromToTimeText;
    public final TextView fromToDateText;
    public final ImageView videoPlayIcon;
    public final RelativeLayout timeDateLayout;
    public final View twitterLayout;
    public final ImageView twitterSharedIcon;
    public final ImageView linkedinSharedIcon;
    public final ImageView facebookSharedIcon;
    public final ImageView campaignPlaceholder;
    public final View facebookLayout;
    public final View linkedinLayout;
    public final RelativeLayout shareLayout;

    public EventCarouselHolder(CarouselAdapter2 carouselAdapter2, View view) {
        super(view);
        this.adapter = carouselAdapter2;
        this.dayDateLayout = (RelativeLayout) view.findViewById(R.id.eventDayDateLayout);
        this.eventDayText = (TextView) view.findViewById(R.id.carousalEventDay);
        this.eventDateText = (TextView) view.findViewById(R.id.carousalEventDate);
        this.fromToDateText = (TextView) view.findViewById(R.id.eventFromToDate);
        this.fromToTimeText = (TextView) view.findViewById(R.id.eventFromToTime);
        this.timeDateLayout = (RelativeLayout) view.findViewById(R.id.eventTimeDateUI);
        this.siteLinkText = (TextView) view.findViewById(R.id.siteLink_content);
        this.linkUrlText = (TextView) view.findViewById(R.id.linkUrl_campaign);
        this.linkLayout = (LinearLayout) view.findViewById(R.id.linkLayout_campaign);
        this.twitterLayout = view.findViewById(R.id.twitter_layout);
        this.facebookLayout = view.findViewById(R.id.facebook_layout);
        this.linkedinLayout = view.findViewById(R.id.linkedin_layout);
        this.linkedinSharedIcon = (ImageView) view.findViewById(R.id.hasSharedlinkedin);
        this.twitterSharedIcon = (ImageView) view.findViewById(R.id.hasSharedTwitter);
        this.facebookSharedIcon = (ImageView) view.findViewById(R.id.hasSharedFacebook);
        this.shareButton = (TextView) view.findViewById(R.id.shareCampaignButton);
        this.sliderImage = (RoundedImageView) view.findViewById(R.id.daimajia_slider_image);
        this.carouselPlaceholder = (ImageView) view.findViewById(R.id.carousalPlacehoder);
        this.campaignPlaceholder = (ImageView) view.findViewById(R.id.campaignPlacehoder);
        this.videoPlayIcon = (ImageView) view.findViewById(R.id.videoplay_button);
        this.shareLayout = (RelativeLayout) view.findViewById(R.id.campaignShareLayout);
        // The title id is taken from a different R class than the other views, so the row layout
        // must use that id.
        this.titleText = (TextView) view.findViewById(sdk.pendo.io.R.id.title);
        view.setOnClickListener(new ActionClickListener(6, this, carouselAdapter2));
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layotFirstChild);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The adapter's context is cast to Activity, so the adapter must be created with an
        // Activity.
        r_2.r((Activity) carouselAdapter2.context, displayMetrics);
        int baseWidth = AppUtils.baseWidth;
        if (this.sliderImage != null) {
            Context context = carouselAdapter2.context;
            int width;
            int height;
            // The layout tag selects the slide width; height keeps a 16:9 ratio
            if (this.facebookLayout.getTag().equals("50") || this.facebookLayout.getTag().equals("50_2")) {
                // Example: with 1000px as the smaller of baseWidth and screen width, two items and
                // 50dp converting to 100px, width is (1000 - 100) / 2 = 450 and height 450 * 9 /
                // 16 = 253 after integer division.
                int margin = carouselAdapter2.getItemCount() == 2 ? 50 : 60;
                int widthPixels = displayMetrics.widthPixels;
                width = ((baseWidth > widthPixels ? widthPixels : baseWidth) - ((int) AppUtils.dpToPxWithContext(margin, context))) / 2;
                height = (width * 9) / 16;
            } else if (this.facebookLayout.getTag().equals("25")) {
                int widthPixels = displayMetrics.widthPixels;
                if (baseWidth > widthPixels) {
                    baseWidth = widthPixels;
                }
                // Example for tag 25 at 1000px with 60dp converting to 120px: halfWidth is 440,
                // width 880 / 4 = 220, height 440 * 9 / 16 = 247, so the slide is narrower than
                // its height would give at 16:9.
                int halfWidth = (baseWidth - ((int) AppUtils.dpToPxWithContext(60.0f, context))) / 2;
                width = (baseWidth - ((int) AppUtils.dpToPxWithContext(60.0f, context))) / 4;
                height = (halfWidth * 9) / 16;
            } else {
                width = 0;
                height = 0;
            }
            // Only the height goes into the layout params, while the width is applied as a
            // minimum. The casts require sliderImage to sit in a RelativeLayout and
            // layotFirstChild in a LinearLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.sliderImage.getLayoutParams();
            layoutParams.height = height;
            this.sliderImage.setMinimumWidth(width);
            this.sliderImage.setMinimumHeight(height);
            this.sliderImage.setLayoutParams(layoutParams);
            this.sliderImage.requestLayout();
            // The container gets the same height so the row matches the image; it is assumed
            // present, as only sliderImage is null-checked.
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams2.height = height;
            relativeLayout.setMinimumWidth(width);
            relativeLayout.setMinimumHeight(height);
            relativeLayout.setLayoutParams(layoutParams2);
            relativeLayout.requestLayout();
        }
    }
}
