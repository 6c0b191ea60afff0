/*
 * Makes a LinearLayout present itself to accessibility services as a button, based on its tag. The
 * tags "likedAdded" and "likedempty", or a tag equal to the accessibility string resource, make it
 * report Button's class name. Only the first two tags also give it a click action, labelled with
 * the unlike or like string. A view with no tag or any other tag keeps the plain layout behaviour.
 */
package com.oblalin.aurora.sfcore.views

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.LinearLayout
import com.simpplr.cb.arcfield.R

class SimpplrLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getAccessibilityClassName(): CharSequence {
        val likedTag = tag ?: return super.getAccessibilityClassName()

        // The tag is of any type and is compared by equals, so a tag that is not a String never
        // matches any of the three values.
        return if (likedTag == "likedAdded" || likedTag == "likedempty" || likedTag == context.getString(
                R.string.accessibility
            )
        ) {
            Button::class.java.name
        } else {
            super.getAccessibilityClassName()
        }


    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The superclass fills in the node first, so a view with no tag keeps only the default
        // actions.
        val likedTag = tag ?: return
        // The tag "likedAdded" gets a click action labelled with the unlike string and
        // "likedempty" gets one labelled with the like string, while the resource-string tag gets
        // Button's class name and no custom label.
        if (likedTag == "likedAdded") {
            info?.addAction(
                AccessibilityNodeInfo.AccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLICK,
                    context.getString(R.string.accessibility_unlike)
                )
            )
        } else if (likedTag == "likedempty") {
            info?.addAction(
                AccessibilityNodeInfo.AccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLICK,
                    context.getString(R.string.accessibility_like)
                )
            )
        }
    }
}
