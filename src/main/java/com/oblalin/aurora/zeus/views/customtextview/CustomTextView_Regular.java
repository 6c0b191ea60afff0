/*
 * Shows text in Roboto Regular and can report itself to accessibility services as a button. The
 * first constructor to run loads the typeface into the static field, and later instances reuse it.
 * Only the two layout constructors enable LinkMovementMethod, so links respond to taps in inflated
 * views but not in views built in code.
 */
package com.oblalin.aurora.zeus.views.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.simpplr.cb.arcfield.R;

import fonts.FontCache;

public final class CustomTextView_Regular extends AppCompatTextView {
    
    /**
     * Loaded once and shared by every instance.
     */
    public static Typeface regularTypeface;
    
    /**
     * Reports the Button class name only when the tag equals the string from
     * R.string.accessibility. A null tag or any other tag keeps the default name. The null check
     * has to come first because the tag is dereferenced by equals.
     */
    public CharSequence getAccessibilityClassName() {
        if (getTag() == null)
            return super.getAccessibilityClassName();
        else if (getTag().equals(getContext().getString(R.string.accessibility)))
            return Button.class.getName();
        else return super.getAccessibilityClassName();
    }
    
    public CustomTextView_Regular(Context context) {
        super(context);
        if (regularTypeface == null) {
            regularTypeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
        }
        setTypeface(regularTypeface);
    }
    
    public CustomTextView_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (regularTypeface == null) {
            regularTypeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setTypeface(regularTypeface);
    }
    
    public CustomTextView_Regular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (regularTypeface == null) {
            regularTypeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setTypeface(regularTypeface);
    }
}
