/*
 * Makes an image view present itself to accessibility services as a button with a spoken click
 * label, chosen by its String tag. Both overrides read the same tag, so changing the tag, say from
 * "disabled" to "enabled", changes the next announcement with no other state.
 */
package com.oblalin.aurora.zeus.views

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import com.simpplr.cb.arcfield.R

class SimpplrImageView : AppCompatImageView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun getAccessibilityClassName(): CharSequence {
        // A tag that isn't a String becomes null through the safe cast, so the view keeps its
        // default image role.
        val tag: String? = getTag() as? String

        return when (tag) {
            // Branches are tried in order, so the resource string is read only when no literal
            // matches; a match on any of the five reports Button's class name.
            null -> super.getAccessibilityClassName()
            "enabled", "disabled", "likedAdded", "likedempty",
            context.getString(R.string.accessibility) -> Button::class.java.getName()
            else -> {
                super.getAccessibilityClassName()
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        val tag: String? = getTag() as? String
        // Only the four literal tags add a labelled click action; the tag matching the
        // accessibility resource string stays a button without a custom label. Example:
        // "likedempty" labels ACTION_CLICK with accessibility_like.
        if (tag != null) {
            when {
                tag == "enabled" -> info?.addAction(
                    AccessibilityAction(
                        ACTION_CLICK,
                        context.getString(
                            R.string.accessibility_unfavorite
                        )
                    )
                )
                tag == "disabled" -> info?.addAction(
                    AccessibilityAction(
                        ACTION_CLICK,
                        context.getString(
                            R.string.accessibility_favorite
                        )
                    )
                )
                tag == "likedAdded" -> info?.addAction(
                    AccessibilityAction(
                        ACTION_CLICK,
                        context.getString(
                            R.string.accessibility_unlike
                        )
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
