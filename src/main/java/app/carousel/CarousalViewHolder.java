/*
 * Looks up and styles the child views of one carousel card once, when the holder is created, so
 * CarousalAdapter's bind step only sets visibility, text and images. The adapter passed in
 * supplies the context for tinting and loading drawables and is handed on to the share button's
 * click listener. The shared styling uses the brand color: an outlined share button with rounded
 * corners, and one check icon reused for all three networks.
 */
package app.carousel;

import app.util.AppUtils;
import app.core.state.AppPreferences;
import app.image3.DrawableUtils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;

public final class CarousalViewHolder extends RecyclerView.ViewHolder {
    public final ImageView contentPlaceholder;
    public final ImageView campaignPlaceholder;
    public final ImageView videoPlayButton;
    public final TextView titleView;
    public final TextView publishedDateView;
    public final AspectRatioImageView sliderImage;
    public final RelativeLayout campaignShareLayout;
    public final View twitterLayout, facebookLayout, linkedinLayout;
    public final ImageView twitterSharedIcon, facebookSharedIcon ,linkedinSharedIcon;

    public final RelativeLayout eventDayDateLayout ;
    public final TextView eventDateView,eventDayView;

    public final View rootView;
    public final CarousalAdapter adapter;

    public CarousalViewHolder(CarousalAdapter adapter2, View view) {
        super(view);
        adapter = adapter2;
        rootView = view;
        // These drawable tints run for every holder created, before the placeholders that use them
        // are bound.
        AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, adapter2.context);
        Context context = adapter2.context;
        AppUtils.tintDrawableSystemGrey2(R.drawable.external_carousal, context);
        AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content, context);
        AppUtils.tintDrawableSystemGrey2(R.drawable.page_placeholder_content, context);
        AppUtils.tintDrawableSystemGrey2(R.drawable.blog_placeholder_content, context);
        sliderImage = view.findViewById(R.id.daimajia_slider_image);
        contentPlaceholder = (ImageView) view.findViewById(R.id.carousalPlacehoder);
        campaignPlaceholder = (ImageView) view.findViewById(R.id.campaignPlacehoder);
        videoPlayButton = (ImageView) view.findViewById(R.id.videoplay_button);
        campaignShareLayout = view.findViewById(R.id.campaignShareLayout);
        titleView = view.findViewById(sdk.pendo.io.R.id.title);
        publishedDateView = (TextView) view.findViewById(R.id.publishedDate);
        twitterLayout = view.findViewById(R.id.twitter_layout);
        facebookLayout = view.findViewById(R.id.facebook_layout);
        linkedinLayout = view.findViewById(R.id.linkedin_layout);
        linkedinSharedIcon = view.findViewById(R.id.hasSharedlinkedin);
        twitterSharedIcon = view.findViewById(R.id.hasSharedTwitter);
        facebookSharedIcon = view.findViewById(R.id.hasSharedFacebook);
        eventDayDateLayout = view.findViewById(R.id.eventDayDateLayout);;
        eventDateView = view.findViewById(R.id.carousalEventDate);
        eventDayView = view.findViewById(R.id.carousalEventDay);
        TextView shareCampaignButton = view.findViewById(R.id.shareCampaignButton);


        shareCampaignButton.setOnClickListener(new androidx.appcompat.widget.c_2(16,this,adapter2));

        // Outline only: no fill color is set, so the brand-colored stroke and text show over
        // whatever lies behind. Gradient type 0 and shape 0 are GradientDrawable's linear type and
        // rectangle.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(0);
        int cornerRadius = AppUtils.densityScaleInt(4.0f);
        gradientDrawable.setStroke(AppUtils.densityScaleInt(1.0f), AppPreferences.getBrandColorInt());
        float _cornerRadius =  (float)cornerRadius;
        float _2dRadius = _cornerRadius;
        float _topLeftRadius = _cornerRadius;
        float _topRightRadius = _cornerRadius;
        float _bottomLeftRadius = _cornerRadius;

        // All eight entries hold one radius, so every corner of the button rounds alike.
        float[] radii = new float[] {_2dRadius,_2dRadius,_topLeftRadius,_topLeftRadius,_topRightRadius,_topRightRadius,_bottomLeftRadius,_bottomLeftRadius};
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setShape(0);
        shareCampaignButton.setBackground(gradientDrawable);
        shareCampaignButton.setTextColor(AppPreferences.getBrandColorInt());
        // One drawable instance backs all three shared icons, so its brand tint is applied once.
        // If getDrawable returns null, the icons get no background.
        Drawable tintableIcon = DrawableUtils.getDrawable(context,R.drawable.check_social);
        if (tintableIcon != null)
            tintableIcon.setColorFilter(AppPreferences.getBrandColorInt(), PorterDuff.Mode.SRC_ATOP);
        twitterSharedIcon.setBackground(tintableIcon);
        facebookSharedIcon.setBackground(tintableIcon);
        linkedinSharedIcon.setBackground(tintableIcon);
    }
}
