/*
 * RecyclerView view holder for a carousel share card. Its constructor finds every child view once
 * from the inflated layout and keeps them in public final fields. It wires the share button to an
 * ActionClickListener. It styles that button and the three social "shared" check icons with the
 * brand colour. All drawable work goes through the adapter's context, so the adapter must already
 * have a context when a holder is built.
 */
package app.carousel3;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.utils.AspectRatioImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

import app.campaign.ActionClickListener;
import util.AppUtils;
import app.net.AppPreferences;

import drawables.DrawableUtils;

public final class ShareCardViewHolder extends RecyclerView.ViewHolder {

    public final ImageView campaignPlaceholder;
    public final CarouselAdapter adapter;
    public final View rootView;
    public final ImageView twitterShared;
    public final ImageView facebookShared;
    public final ImageView linkedinShared;
    public final CustomTextView_Regular eventDay;
    public final CustomTextView_Regular eventDate;
    public final View twitterLayout;
    public final View facebookLayout;
    public final View linkedinLayout;
    public final ImageView carouselPlaceholder;
    public final RelativeLayout campaignShareLayout;
    public final ImageView videoPlayButton;
    public final TextView publishedDate;
    public final AspectRatioImageView sliderImage;
    public final LinearLayout parentLayout;
    public final TextView title;
    public final RelativeLayout eventDayDateLayout;

    public ShareCardViewHolder(CarouselAdapter carouselAdapter, View view) {
        super(view);
        adapter = carouselAdapter;
        rootView = view;
        // These tint calls run on every holder construction, not once per adapter. They take only
        // a resource id and the context and touch none of this holder's views.
        AppUtils.setBlackIconDimmed(R.drawable.url_placeholder, adapter.context);
        AppUtils.tintGray2Icon(R.drawable.external_carousal, adapter.context);
        AppUtils.tintGray2Icon(R.drawable.album_placeholder_content, adapter.context);
        AppUtils.tintGray2Icon(R.drawable.page_placeholder_content, adapter.context);
        AppUtils.tintGray2Icon(R.drawable.blog_placeholder_content, adapter.context);

        sliderImage = view.findViewById(R.id.daimajia_slider_image);
        carouselPlaceholder = view.findViewById(R.id.carousalPlacehoder);
        campaignPlaceholder = view.findViewById(R.id.campaignPlacehoder);
        videoPlayButton = view.findViewById(R.id.videoplay_button);
        campaignShareLayout = view.findViewById(R.id.campaignShareLayout);
        parentLayout = view.findViewById(R.id.parentLayout);
        // The title id comes from a library's R class, not the app's own R, so the card layout
        // must use that library id for its title view.
        title = view.findViewById(sdk.pendo.io.R.id.title);
        publishedDate = view.findViewById(R.id.publishedDate);
        twitterLayout = view.findViewById(R.id.twitter_layout);
        facebookLayout = view.findViewById(R.id.facebook_layout);
        linkedinLayout = view.findViewById(R.id.linkedin_layout);
        linkedinShared = view.findViewById(R.id.hasSharedlinkedin);
        twitterShared = view.findViewById(R.id.hasSharedTwitter);
        facebookShared = view.findViewById(R.id.hasSharedFacebook);
        eventDayDateLayout = view.findViewById(R.id.eventDayDateLayout);
        eventDate = view.findViewById(R.id.carousalEventDate);
        eventDay = view.findViewById(R.id.carousalEventDay);

        final TextView share_campaign_button = view.findViewById(R.id.shareCampaignButton);
        // The listener gets this holder and the adapter, so the click handling can reach the
        // card's views and the adapter's state.
        share_campaign_button.setOnClickListener(new ActionClickListener(4, this, adapter));

        // The outline is a 1 dp stroke in the brand colour with a 4 dp radius on every corner.
        // setCornerRadii needs eight values, an x/y pair for each of the four corners, so the same
        // radius is repeated eight times.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        int displayCorner = AppUtils.dpToPx(4.0F);
        gradientDrawable.setStroke(AppUtils.dpToPx(1.0F), AppPreferences.getBrandColor());
        gradientDrawable.setCornerRadii(new float[]{displayCorner, displayCorner, displayCorner, displayCorner,
                displayCorner, displayCorner, displayCorner, displayCorner});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        share_campaign_button.setBackground(gradientDrawable);
        share_campaign_button.setTextColor(AppPreferences.getBrandColor());

        Context mContext = adapter.context;
        // One drawable instance is shared by all three check views, so the single colour filter
        // below tints all of them. If the lookup returns null, the filter is skipped and the three
        // backgrounds are set to null, which clears them.
        Drawable mDrawable = DrawableUtils.getDrawable(mContext, R.drawable.check_social);
        if (mDrawable != null)
            mDrawable.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
        twitterShared.setBackground(mDrawable);
        facebookShared.setBackground(mDrawable);
        linkedinShared.setBackground(mDrawable);
    }
}
