/*
 * A URL span drawn in a fixed color with no underline, whose click does nothing.
 */
package app.imageload

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class ColoredUrlSpan(url : String, private val color : Int) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
    override fun onClick(widget: View) {}
}
