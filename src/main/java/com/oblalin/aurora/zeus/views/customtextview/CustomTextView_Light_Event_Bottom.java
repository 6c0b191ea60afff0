/*
 * Styles a text view with a light Roboto face and a white background with rounded bottom corners.
 * Each constructor applies the typeface first through applyLightTypeface. The code-only
 * constructor then uses a drawable resource. The two layout constructors instead build the
 * rectangle from R.color.white, with a 2dp radius converted to pixels for the view's context.
 */
package com.oblalin.aurora.zeus.views.customtextview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.simpplr.cb.arcfield.R;

import fonts.FontCache;

import util.AppUtils;

public final class CustomTextView_Light_Event_Bottom extends AppCompatTextView {
    
    public CustomTextView_Light_Event_Bottom(Context context) {
        super(context);
        applyLightTypeface(this);
        setBackgroundResource(R.drawable.corner_2dp_event);
    }
    
    public CustomTextView_Light_Event_Bottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyLightTypeface(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(ContextCompat.getColor(context, R.color.white));
        float rad = AppUtils.dpToPxWithContext(2, context);
        // The last four values are the bottom-right and bottom-left x,y radii, so only the bottom
        // corners are rounded. This is the mirror of the bold event view's shape, which rounds
        // only its top corners.
        gd.setCornerRadii(new float[]{0, 0, 0, 0, rad, rad, rad, rad});
        setBackground(gd);
    }
    
    public CustomTextView_Light_Event_Bottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLightTypeface(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(ContextCompat.getColor(context, R.color.white));
        float rad = AppUtils.dpToPxWithContext(2, context);
        gd.setCornerRadii(new float[]{0, 0, 0, 0, rad, rad, rad, rad});
        setBackground(gd);
    }
    
    /**
     * Fetches the font from FontCache by file name each time it is called, with no static copy
     * kept on this class.
     */
    public static void applyLightTypeface(CustomTextView_Light_Event_Bottom view) {
        view.setTypeface(FontCache.getInstance(view.getContext()).getTypeface("Roboto-Light.ttf"));
    }
}
