/*
 * Gives a linear layout the same tag-driven button role and like/unlike click labels as the image
 * view, but it recognises only the two like tags and the accessibility resource string.
 */
package com.oblalin.aurora.zeus.views

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction
import android.widget.Button
import android.widget.LinearLayout
import com.simpplr.cb.arcfield.R

@Suppress("UNNECESSARY_SAFE_CALL")
class SimpplrLinearLayout : LinearLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun getAccessibilityClassName(): CharSequence {
        val tag: String? = getTag() as? String
        // A non-String tag casts to null and keeps the default layout role; "likedAdded",
        // "likedempty" or the resource string report Button.
        return when (tag) {
            null -> super.getAccessibilityClassName()
            "likedAdded", "likedempty",
            context.getString(R.string.accessibility) -> Button::class.java.getName()
            else -> {
                super.getAccessibilityClassName()
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        // The super call fills in the standard node first, and the click action is added on top of
        // it.
        super.onInitializeAccessibilityNodeInfo(info)
        val tag: String? = getTag() as? String
        if (tag != null) {
            // Only the two like tags add a labelled ACTION_CLICK: "likedAdded" reads
            // accessibility_unlike and "likedempty" reads accessibility_like; the resource-string
            // tag gets no custom label.
            when {
                tag == "likedAdded" -> info?.addAction(
                    AccessibilityAction(
                        ACTION_CLICK,
                        context.getString(R.string.accessibility_unlike)
                    )
                )
                tag == "likedempty" -> info?.addAction(
                    AccessibilityAction(
                        ACTION_CLICK,
                        context.getString(R.string.accessibility_like)
                    )
                )
            }
        }
    }
}
