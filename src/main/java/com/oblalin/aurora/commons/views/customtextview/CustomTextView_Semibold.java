/*
 * A text view using the Roboto-Medium font file, loaded once into a static field shared by all
 * instances; every constructor applies it with font padding off. The tag drives accessibility: the
 * accessibility string or a like-state tag makes the view announce as a Button. The two like-state
 * tags also give the click action a spoken label for liking or unliking.
 */
package com.oblalin.aurora.commons.views.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.simpplr.cb.arcfield.R;

import fonts.FontCache;

public final class CustomTextView_Semibold extends AppCompatTextView {
    public static Typeface typeface;

    public CustomTextView_Semibold(Context context) {
        super(context);
        // The first view built loads the font, and later views reuse it.
        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }
        this.setTypeface(typeface);
        // This drops the extra top and bottom padding the font would otherwise add.
        setIncludeFontPadding(false);

    }

    public CustomTextView_Semibold(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }
        this.setTypeface(typeface);
        setIncludeFontPadding(false);

    }

    public CustomTextView_Semibold(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }
        this.setTypeface(typeface);
        setIncludeFontPadding(false);

    }



    @Override
    public CharSequence getAccessibilityClassName() {
        if (getTag() == null)
            return super.getAccessibilityClassName();
        if (getTag().equals(getContext().getString(R.string.accessibility)))
            return Button.class.getName();

        // The like-state tags count as buttons even without the accessibility string.
        if (getTag().equals("likedAdded") || getTag().equals("likedempty"))
            return Button.class.getName();

        return super.getAccessibilityClassName();
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        if (getTag() != null) {
            // likedAdded labels the click as unlike and likedempty labels it as like, both from
            // string resources. Any other tag adds no action.
            if (getTag().equals("likedAdded")) {
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, getContext().getString(R.string.accessibility_unlike)));
            } else if (getTag().equals("likedempty")) {
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, getContext().getString(R.string.accessibility_like)));
            }
        }
    }
}
