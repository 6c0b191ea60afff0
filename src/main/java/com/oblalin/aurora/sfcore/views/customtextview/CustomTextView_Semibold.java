/*
 * A text view in the Roboto medium font that can also act as a like toggle for accessibility
 * services. Its tag drives both accessibility hooks. The accessibility string resource or the
 * literal values likedAdded and likedempty make it report as a Button. The two like tags also add
 * a click action whose spoken label is unlike or like. The typeface sits in a static field that
 * the first constructed view fills.
 */
package com.oblalin.aurora.sfcore.views.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.simpplr.cb.arcfield.R;

import fonts.FontCache;

public final class CustomTextView_Semibold extends AppCompatTextView {

    /**
     * Holds the typeface loaded from the Roboto medium font file and shared by all instances.
     */
    public static Typeface typeface;
    public CustomTextView_Semibold(Context context) {
        super(context);

        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }

        setTypeface(typeface);
    }



    @Override
    public CharSequence getAccessibilityClassName() {
        if (getTag()==null){
           return super.getAccessibilityClassName();
        }else {

            if (getTag().equals(getContext().getString(R.string.accessibility))) {

               return Button.class.getName();
            } else if (getTag().equals("likedAdded") || getTag().equals("likedempty")) {
                return Button.class.getName();
            } else {
                return super.getAccessibilityClassName();
            }
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // The null check is needed because equals is then called on the tag.
        if (getTag()!=null) {
         // Relabelling ACTION_CLICK lets a screen reader say unlike when the tag is likedAdded and
         // like when it is likedempty. Any other tag adds nothing beyond the default node info.
         if (getTag().equals("likedAdded"))
        {
            AccessibilityNodeInfo.AccessibilityAction click = new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, getContext().getString(R.string.accessibility_unlike));
            info.addAction(click);
        }else if(getTag().equals("likedempty")){
            AccessibilityNodeInfo.AccessibilityAction click_liked = new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, getContext().getString(R.string.accessibility_like));
            info.addAction(click_liked);
        }
        }
    }

    public CustomTextView_Semibold(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only the first view built loads the font. Later views reuse the static
        // value.
        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }

        setTypeface(typeface);
    }

    /**
     * Uses the same load-once check, so the defStyle argument never changes the font.
     */
    public CustomTextView_Semibold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (typeface == null) {
            typeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }

        setTypeface(typeface);
    }
}
