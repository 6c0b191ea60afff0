/*
 * A regular-weight text view whose three constructors all apply one Roboto regular typeface held
 * in a static field. When its tag equals the accessibility string resource, it reports itself to
 * accessibility services as a Button.
 */
package com.oblalin.aurora.sfcore.views.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.simpplr.cb.arcfield.R;

import fonts.FontCache;

public final class CustomTextView_Regular extends AppCompatTextView {

    /**
     * Static, so a single typeface serves every instance of this class; it is separate from the
     * static fields in the other text view classes.
     */
    public static Typeface typeface;

    public CustomTextView_Regular(Context context) {
        super(context);

        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
        }

        setTypeface(typeface);
    }

    /**
     * equals compares the tag with the resource string, so a tag of any other value or type falls
     * through to the default class name.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        if (getTag()==null){
            return super.getAccessibilityClassName();
        }else {

            if (getTag().equals(getContext().getString(R.string.accessibility))){
                return  Button.class.getName();
            }else {
                return super.getAccessibilityClassName();
            }
        }

    }

    public CustomTextView_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only the first view built loads the font, using that view's context.
        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
        }

        setTypeface(typeface);
    }

    /**
     * Follows the same load-once rule as the other constructors, so the defStyle argument does not
     * change the font.
     */
    public CustomTextView_Regular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
        }

        setTypeface(typeface);
    }
}
