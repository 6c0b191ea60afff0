/*
 * Sets the line limit and the full text first, then in a posted step checks the laid-out line
 * count and, if the text overflows, replaces it with a shortened copy ending in a clickable link.
 */
package textutils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.oblalin.aurora.commons.callback.IExpandableTextViewCallbacks
import com.simpplr.cb.arcfield.R

/**
 * Shows [text] in at most [maxLines] lines; when it is longer, the last line ends in "… See more",
 * which calls [callbacks] (or, without callbacks, shows the whole text).
 */
fun TextView.setExpandableText(maxLines: Int, text: String, callbacks: IExpandableTextViewCallbacks? = null) {
    val view = this
    view.maxLines = maxLines
    view.text = text
    // Posting waits until the view has been measured, so layout and lineCount exist; with no
    // layout yet, nothing changes.
    view.post {
        val layout = view.layout ?: return@post
        if (layout.lineCount <= maxLines) return@post
        val more = view.context.getString(R.string.common_see_more)
        val lineEnd = layout.getLineEnd(maxLines - 1)
        // If the last allowed line ends at 120 and the link text has 8 characters, 109 characters
        // are kept, leaving room for "… " and the link.
        val keep = (lineEnd - more.length - 3).coerceIn(0, text.length)
        val builder = SpannableStringBuilder(text.substring(0, keep).trimEnd()).append("… ")
        val start = builder.length
        builder.append(more)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (callbacks != null) {
                    callbacks.clickedOnSeeMore()
                } else {
                    // Lifting the limit and setting the plain text again removes the link.
                    view.maxLines = Int.MAX_VALUE
                    view.text = text
                }
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = builder
        // Without a movement method, taps never reach the ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
