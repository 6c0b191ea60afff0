/*
 * A bold text view drawn as a brand-coloured label with only its top corners rounded. Views
 * inflated from layout XML get a GradientDrawable filled with the brand colour read from
 * AppPreferences and 2dp-named radii on the top-left and top-right corners. Views built in code
 * take a drawable resource as their background instead. The bold font is fetched from FontCache on
 * every construction rather than held in a static field.
 */
package com.oblalin.aurora.sfcore.views.customtextview;

import util.AppUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.simpplr.cb.arcfield.R;

import app.core.state.AppPreferences;

import fonts.FontCache;

public final class CustomTextView_Bold_Event extends AppCompatTextView {


    public CustomTextView_Bold_Event(Context context) {
        super(context);
        applyBoldTypeface(this);
        // No GradientDrawable is built here, so a view made in code never receives the brand
        // colour from AppPreferences.
        setBackgroundResource(R.drawable.corner_2dp_event);


    }
    public CustomTextView_Bold_Event(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyBoldTypeface(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.RECTANGLE);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(AppPreferences.getBrandColorInt());
        // Radii come in x/y pairs ordered top-left, top-right, bottom-right, bottom-left, so the
        // four values from dpToPxContext round the top two corners and the four zeros keep the
        // bottom square.
        gd.setCornerRadii(new float[]{
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),
                0,
                0,
                0,
                0
        });


        gd.setColor(AppPreferences.getBrandColorInt());
        // Replaces any background set by the style, so the layout cannot override this shape.
        setBackground(gd);

    }

    public CustomTextView_Bold_Event(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyBoldTypeface(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.RECTANGLE);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(AppPreferences.getBrandColorInt());
        gd.setCornerRadii(new float[]{
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),
                0,
                0,
                0,
                0
        });


        setBackground(gd);



    }

    /**
     * Looks the font up in FontCache on each call, so each new view asks the cache again.
     */
    public static void applyBoldTypeface(CustomTextView_Bold_Event customTextViewRegular) {
        customTextViewRegular.setTypeface(FontCache.getInstance(customTextViewRegular.getContext()).getTypeface("Roboto-Bold.ttf"));

    }
}
