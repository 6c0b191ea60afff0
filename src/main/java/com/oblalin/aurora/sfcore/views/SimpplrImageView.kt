/*
 * An ImageView whose accessibility info depends on its tag. Five tag values make screen readers
 * announce it as a Button. Four of them also add a click action with a spoken label. Any other
 * tag, or no tag, keeps the default ImageView behaviour.
 */
package com.oblalin.aurora.sfcore.views

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import com.simpplr.cb.arcfield.R

class SimpplrImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    /**
     * Tags are compared with equals, so only a String tag with one of these exact values matches.
     * The value of R.string.accessibility is the fifth tag value.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return if (tag == null) {
            super.getAccessibilityClassName()
        } else if (tag == "enabled" || tag == "disabled" || tag == "likedAdded" || tag == "likedempty" || tag == context.getString(R.string.accessibility)) {
            Button::class.java.name
        } else {
            super.getAccessibilityClassName()
        }
    }

    /**
     * Each label names the action a click would take from the current state: "enabled" is labelled
     * unfavorite, "disabled" favorite, "likedAdded" unlike and "likedempty" like. A tag equal to
     * the accessibility string is announced as a Button but gets no labelled action here.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (tag != null) {
            if (tag == "enabled") {
                info?.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                context.getString(R.string.accessibility_unfavorite)
                        )
                )
            } else if (tag == "disabled") {
                info?.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                context.getString(R.string.accessibility_favorite)
                        )
                )
            } else if (tag == "likedAdded") {
                info?.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                context.getString(R.string.accessibility_unlike)
                        )
                )
            } else if (tag == "likedempty") {
                info?.addAction(
                        AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                context.getString(R.string.accessibility_like)
                        )
                )
            }
        }
    }
}
