/*
 * Holds one event or campaign tile in a carousel list: it looks up the tile's child views once,
 * gives the whole tile a click listener, and sizes the slider image and its frame in pixels. The
 * size comes from three inputs: the string tag on facebookLayout, the adapter's item count, and
 * the screen width capped at AppUtils.maxWidthInPx. All of this runs in the constructor and only
 * reads from the adapter.
 */
package app.carousel;

import app.util.AppUtils;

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

/**
 * The fields are final and set once from the row view, so the adapter can fill them on every bind
 * without looking them up again.
 */
public final class EventCarouselViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Kept so the tile can reach the adapter's context and item count, and so the adapter can be
     * handed to the click listener.
     */
    public final CarouselAdapter adapter;
    public final RelativeLayout dayDateLayout;
    public final TextView dayText;
    public final TextView dateText;
    public final TextView fromToDateText;
    public final TextView fromToTimeText;
    public final RelativeLayout timeDateLayout;
    public final TextView siteLinkText;
    public final TextView linkUrlText;
    public final LinearLayout linkLayout;
    /**
     * Besides being a share target, this view's tag picks the sizing branch in the constructor.
     */
    public final View twitterLayout;
    public final View facebookLayout;
    public final View linkedinLayout;
    public final ImageView linkedinSharedIcon;
    public final ImageView twitterSharedIcon;
    public final ImageView facebookSharedIcon;
    public final TextView shareButton;
    public final RoundedImageView sliderImage;
    public final ImageView carouselPlaceholder;
    public final ImageView campaignPlaceholder;
    public final ImageView playButton;
    public final RelativeLayout shareLayout;
    public final TextView titleText;
    
    /**
     * The row view must hold every id looked up here. facebookLayout and layotFirstChild are
     * dereferenced without null checks whenever sliderImage is found, and facebookLayout must also
     * carry a non-null tag.
     */
    public EventCarouselViewHolder(final CarouselAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.dayDateLayout = (RelativeLayout)view.findViewById(R.id.eventDayDateLayout);
        this.dayText = (TextView)view.findViewById(R.id.carousalEventDay);
        this.dateText = (TextView)view.findViewById(R.id.carousalEventDate);
        this.fromToDateText = (TextView)view.findViewById(R.id.eventFromToDate);
        this.fromToTimeText = (TextView)view.findViewById(R.id.eventFromToTime);
        this.timeDateLayout = (RelativeLayout)view.findViewById(R.id.eventTimeDateUI);
        this.siteLinkText = (TextView)view.findViewById(R.id.siteLink_content);
        this.linkUrlText = (TextView)view.findViewById(R.id.linkUrl_campaign);
        this.linkLayout = (LinearLayout)view.findViewById(R.id.linkLayout_campaign);
        this.twitterLayout = view.findViewById(R.id.twitter_layout);
        this.facebookLayout = view.findViewById(R.id.facebook_layout);
        this.linkedinLayout = view.findViewById(R.id.linkedin_layout);
        this.linkedinSharedIcon = (ImageView)view.findViewById(R.id.hasSharedlinkedin);
        this.twitterSharedIcon = (ImageView)view.findViewById(R.id.hasSharedTwitter);
        this.facebookSharedIcon = (ImageView)view.findViewById(R.id.hasSharedFacebook);
        this.shareButton = (TextView)view.findViewById(R.id.shareCampaignButton);
        this.sliderImage = (RoundedImageView)view.findViewById(R.id.daimajia_slider_image);
        this.carouselPlaceholder = (ImageView)view.findViewById(R.id.carousalPlacehoder);
        this.campaignPlaceholder = (ImageView)view.findViewById(R.id.campaignPlacehoder);
        this.playButton = (ImageView)view.findViewById(R.id.videoplay_button);
        this.shareLayout = (RelativeLayout)view.findViewById(R.id.campaignShareLayout);
        // This id comes from sdk.pendo.io.R, not from the app's own R class.
        this.titleText = (TextView)view.findViewById(sdk.pendo.io.R.id.title);
        // The listener is built from this holder and the adapter, so a tap anywhere on the tile
        // goes through it.
        view.setOnClickListener(new androidx.appcompat.widget.c_2(18, this, adapter));
        final RelativeLayout frameLayout = (RelativeLayout)view.findViewById(R.id.layotFirstChild);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // adapter.context must be an Activity, or this cast throws ClassCastException.
        r_2.r((Activity)adapter.context, displayMetrics);
        // Caps the usable width so tiles don't keep growing on very wide screens.
        final int maxWidth = AppUtils.maxWidthInPx;
        final Context context = adapter.context;
        // Size the slider image to a 16:9 box depending on the tile layout tag
        if (sliderImage != null) {
            LinearLayout.LayoutParams layoutParams3;
            if (this.facebookLayout.getTag().equals("50") || this.facebookLayout.getTag().equals("50_2")) {
                int n2;
                // Two items get a 50 dp margin and any other count gets 60 dp. This margin is
                // subtracted before the remaining width is halved.
                if (adapter.getItemCount() == 2) {
                    n2 = 50;
                } else {
                    n2 = 60;
                }
                int widthPixels;
                if (maxWidth < (widthPixels = displayMetrics.widthPixels)) {
                    widthPixels = maxWidth;
                }
                final int n3 = (widthPixels - (int)AppUtils.dpToPxContext(n2, context)) / 2;
                final int n4 = n3 * 9 / 16;
                // The cast assumes sliderImage sits inside a RelativeLayout. The height set here
                // must match the frame's height below so the two line up.
                final RelativeLayout.LayoutParams relativeLayout$LayoutParams = (RelativeLayout.LayoutParams)sliderImage.getLayoutParams();
                relativeLayout$LayoutParams.height = n4;
                sliderImage.setMinimumWidth(n3);
                sliderImage.setMinimumHeight(n4);
                sliderImage.setLayoutParams(relativeLayout$LayoutParams);
                sliderImage.requestLayout();
                layoutParams3 = (LinearLayout.LayoutParams)frameLayout.getLayoutParams();
                layoutParams3.height = n4;
                frameLayout.setMinimumWidth(n3);
                frameLayout.setMinimumHeight(n4);
                frameLayout.setLayoutParams(layoutParams3);
                frameLayout.requestLayout();
            }
            else if (this.facebookLayout.getTag().equals("25")) {
                int widthPixels2;
                if (maxWidth < (widthPixels2 = displayMetrics.widthPixels)) {
                    widthPixels2 = maxWidth;
                }
                // The height is still based on half the remaining width, but the minimum width
                // uses a quarter of it. Example: 1080 px and a margin that converts to 180 px give
                // n5 = 450, n6 = 225 and n7 = 450 * 9 / 16 = 253.
                final int n5 = (widthPixels2 - (int)AppUtils.dpToPxContext(60.0f, context)) / 2;
                final int n6 = (widthPixels2 - (int)AppUtils.dpToPxContext(60.0f, context)) / 4;
                final int n7 = n5 * 9 / 16;
                final RelativeLayout.LayoutParams relativeLayout$LayoutParams2 = (RelativeLayout.LayoutParams)sliderImage.getLayoutParams();
                relativeLayout$LayoutParams2.height = n7;
                sliderImage.setMinimumWidth(n6);
                sliderImage.setMinimumHeight(n7);
                sliderImage.setLayoutParams(relativeLayout$LayoutParams2);
                sliderImage.requestLayout();
                // The cast assumes the frame's parent is a LinearLayout.
                layoutParams3 = (LinearLayout.LayoutParams)frameLayout.getLayoutParams();
                layoutParams3.height = n7;
                frameLayout.setMinimumWidth(n6);
                frameLayout.setMinimumHeight(n7);
                frameLayout.setLayoutParams(layoutParams3);
                frameLayout.requestLayout();
            }
            else {
                // Any tag other than "50", "50_2" or "25" collapses the image and its frame to
                // zero height, which hides the picture area.
                final RelativeLayout.LayoutParams relativeLayout$LayoutParams3 = (RelativeLayout.LayoutParams)sliderImage.getLayoutParams();
                relativeLayout$LayoutParams3.height = 0;
                sliderImage.setMinimumWidth(0);
                sliderImage.setMinimumHeight(0);
                sliderImage.setLayoutParams(relativeLayout$LayoutParams3);
                sliderImage.requestLayout();
                layoutParams3 = (LinearLayout.LayoutParams)frameLayout.getLayoutParams();
                layoutParams3.height = 0;
                frameLayout.setMinimumWidth(0);
                frameLayout.setMinimumHeight(0);
                frameLayout.setLayoutParams(layoutParams3);
                frameLayout.requestLayout();
            }
        }
    }
}
