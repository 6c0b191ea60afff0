/*
 * Draws its span text without an underline and does nothing on click; both ktype branches behave
 * the same.
 */
package app.profile.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class NoUnderlineClickableSpan(
    @JvmField val ktype: Int
) : ClickableSpan() {

    /**
     * This override does not call super, so the underline flag is the only paint setting changed
     * here.
     */
    override fun updateDrawState(paint: TextPaint) {
        when (ktype) {
            0 -> {
                paint.isUnderlineText = false
            }

            else -> {
                paint.isUnderlineText = false
            }
        }
    }

    override fun onClick(widget: View) {
        when (ktype) {
            0 -> {
                // No click action.
            }

            else -> {
                // No click action.
            }
        }
    }
}
