/*
 * A text view that draws with a font loaded once through FontCache and kept in a static field
 * shared by every instance. It can also report itself to accessibility services as a button.
 */
package com.oblalin.aurora.commons.views.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.simpplr.cb.arcfield.R;

import fonts.FontCache;

public final class CustomTextView_Regular extends AppCompatTextView {
    public static Typeface typeface;

    /**
     * Unlike the other constructors, this one keeps the default font and font padding.
     */
    public CustomTextView_Regular(Context context) {
        super(context);
    }

    public CustomTextView_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first view built loads the font, and later views reuse it.
        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
        }
        this.setTypeface(typeface);
        setIncludeFontPadding(false);
    }

    public CustomTextView_Regular(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
        }
        this.setTypeface(typeface);
        setIncludeFontPadding(false);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        if (getTag() == null)
            return super.getAccessibilityClassName();
        // Only a tag equal to the accessibility string makes the view announce as a Button; any
        // other tag falls through.
        if (getTag().equals(getContext().getString(R.string.accessibility)))
            return Button.class.getName();
        return super.getAccessibilityClassName();

    }
}
