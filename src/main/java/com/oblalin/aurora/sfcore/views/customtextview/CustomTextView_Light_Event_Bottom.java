/*
 * A light-weight text view drawn as a white block with only its bottom corners rounded, the
 * vertical mirror of the top-rounded bold event label. Views inflated from layout XML get a white
 * GradientDrawable with dpToPxContext radii on the bottom-right and bottom-left corners. Views
 * built in code take a drawable resource instead. The light font is fetched from FontCache
 * whenever a view is constructed.
 */
package com.oblalin.aurora.sfcore.views.customtextview;

import util.AppUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.f;
import androidx.core.content.ContextCompat;

import com.simpplr.cb.arcfield.R;

import fonts.FontCache;

public final class CustomTextView_Light_Event_Bottom extends AppCompatTextView {


    public CustomTextView_Light_Event_Bottom(Context context) {
        super(context);
        applyLightTypeface(this);
        // Views built in code skip the GradientDrawable and take this resource as their
        // background.
        setBackgroundResource(R.drawable.corner_2dp_event);


    }

    public CustomTextView_Light_Event_Bottom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyLightTypeface(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.RECTANGLE);
        gd.setShape(GradientDrawable.RECTANGLE);
        Object lock = f.a;
        // ContextCompat.getColor resolves the colour resource through the given context, so the
        // fill does not depend on preferences as the bold event view's does.
        gd.setColor(ContextCompat.getColor(context, R.color.white));
        // Pairs run top-left, top-right, bottom-right, bottom-left, so the four leading zeros
        // leave the top corners square and the last four values round the bottom two.
        gd.setCornerRadii(new float[]{
                0,
                0,
                0,
                0,
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),



        });



        setBackground(gd);


    }

    /**
     * Builds the same background as the two-argument constructor; because setBackground runs after
     * super, any background from defStyle is replaced.
     */
    public CustomTextView_Light_Event_Bottom(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyLightTypeface(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.RECTANGLE);
        gd.setShape(GradientDrawable.RECTANGLE);
        Object lock = f.a;
        gd.setColor(ContextCompat.getColor(context, R.color.white));
        gd.setCornerRadii(new float[]{
                0,
                0,
                0,
                0,
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),
                AppUtils.dpToPxContext(2.0F,context),
        });

        setBackground(gd);

    }

    /**
     * Asks FontCache for the font on every call instead of keeping a static copy.
     */
    public static void applyLightTypeface(CustomTextView_Light_Event_Bottom customTextViewRegular) {
        customTextViewRegular.setTypeface(FontCache.getInstance(customTextViewRegular.getContext()).getTypeface("Roboto-Light.ttf"));

    }
}
