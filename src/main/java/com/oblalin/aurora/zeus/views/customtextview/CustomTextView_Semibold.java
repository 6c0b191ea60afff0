/*
 * Shows text in Roboto Medium and changes how accessibility services see it based on the view's
 * tag. The first constructor to run loads the typeface into a static field, and later instances
 * reuse it. The tags "likedAdded" and "likedempty", or a tag equal to R.string.accessibility, make
 * the view report as a button. The two like tags also get an extra action labelled unlike or like.
 */
package com.oblalin.aurora.zeus.views.customtextview;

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
     * Null until the first instance is built. Every constructor checks it before loading, so
     * FontCache is queried only while it is still null.
     */
    public static Typeface mediumTypeface;
    
    public CharSequence getAccessibilityClassName() {
        if (getTag() == null)
            return super.getAccessibilityClassName();
        else if (getTag().equals(getContext().getString(R.string.accessibility)))
            return Button.class.getName();
        else if (getTag().equals("likedAdded"))
            return Button.class.getName();
        else if (getTag().equals("likedempty"))
            return Button.class.getName();
        else return super.getAccessibilityClassName();
    }
    
    /**
     * Runs the default setup first, then adds one action with id 16 whose label follows the tag.
     * "likedAdded" gets accessibility_unlike and "likedempty" gets accessibility_like. Any other
     * tag, or a null tag, adds nothing.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        if (getTag() != null) {
            if (getTag().equals("likedAdded"))
                accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(16, getContext().getString(R.string.accessibility_unlike)));
            else if (getTag().equals("likedempty"))
                accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(16, getContext().getString(R.string.accessibility_like)));
        }
    }
    
    public CustomTextView_Semibold(Context context) {
        super(context);
        if (mediumTypeface == null) {
            mediumTypeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }
        setTypeface(mediumTypeface);
    }
    
    public CustomTextView_Semibold(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mediumTypeface == null) {
            mediumTypeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }
        setTypeface(mediumTypeface);
    }
    
    public CustomTextView_Semibold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (mediumTypeface == null) {
            mediumTypeface = FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf");
        }
        setTypeface(mediumTypeface);
    }
}
