/*
 * A text view that draws its text in the Roboto italic font and reports itself to accessibility
 * services as a Button when its tag equals the accessibility string resource. The two constructors
 * that take attributes load the font through FontCache into a static field shared by every
 * instance.
 */
package com.oblalin.aurora.sfcore.views.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.simpplr.cb.arcfield.R;

import fonts.FontCache;

public final class CustomTextViewItalic extends AppCompatTextView {

    /**
     * Stays null until a constructor with attributes fills it, then every later instance reuses
     * the same object.
     */
    public static Typeface typeface;

    public CustomTextViewItalic(Context context) {
        super(context);
    }

    /**
     * A null tag or any tag other than the accessibility string keeps the default class name; only
     * a matching tag makes screen readers announce a button.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        if (getTag()==null){
            return super.getAccessibilityClassName();
        }else {

            if (getTag().equals(getContext().getString(R.string.accessibility))){
                return Button.class.getName();
            }else
            {
                return super.getAccessibilityClassName();
            }
        }

    }

    public CustomTextViewItalic(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The null check means only the first view built asks FontCache for the font.
        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Italic.ttf");
        }

        setTypeface(typeface);
    }

    public CustomTextViewItalic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Italic.ttf");
        }

        setTypeface(typeface);
    }
}
