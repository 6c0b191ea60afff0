/*
 * Styles a text view with a bold Roboto face and a background. Each constructor applies the
 * typeface first. The code-only constructor then uses a drawable resource. The two layout
 * constructors instead build a rectangle filled with the brand color from AppPreferences, with its
 * top corners rounded by 2dp converted to pixels.
 */
package com.oblalin.aurora.zeus.views.customtextview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.simpplr.cb.arcfield.R;

import fonts.FontCache;

import util.AppUtils;

import app.net.AppPreferences;

public final class CustomTextView_Bold_Event extends AppCompatTextView {
    
    public CustomTextView_Bold_Event(Context context) {
        super(context);
        applyBoldTypeface(this);
        setBackgroundResource(R.drawable.corner_2dp_event);
    }
    
    public CustomTextView_Bold_Event(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBoldTypeface(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(AppPreferences.getBrandColor());
        float rad = AppUtils.dpToPxWithContext(2, context);
        // Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left. The four
        // rad values therefore round only the top corners, and the bottom edge stays square.
        gd.setCornerRadii(new float[]{rad, rad, rad, rad, 0, 0, 0, 0});
        gd.setColor(AppPreferences.getBrandColor());
        setBackground(gd);
    }
    
    public CustomTextView_Bold_Event(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBoldTypeface(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(AppPreferences.getBrandColor());
        float rad = AppUtils.dpToPxWithContext(2, context);
        gd.setCornerRadii(new float[]{rad, rad, rad, rad, 0, 0, 0, 0});
        setBackground(gd);
    }
    
    /**
     * The font is looked up by file name in FontCache on every call, since this class keeps no
     * static copy of it.
     */
    public static void applyBoldTypeface(CustomTextView_Bold_Event view) {
        view.setTypeface(FontCache.getInstance(view.getContext()).getTypeface("Roboto-Bold.ttf"));
    }
}
