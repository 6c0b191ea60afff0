package mentions

import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import app.net.AppPreferences

/**
 * Marks a mention inside post text: drawn in the brand colour without underline, and a tap puts
 * the cursor after it so typing never lands inside the mention. [mentionText] is the text the
 * mention must keep.
 */
class DefaultMentionMarker(@JvmField val mentionText: String) : ClickableSpan() {

    val name: String
        get() = mentionText

    override fun onClick(widget: View) {
        val editText = widget as? EditText ?: return
        val text = editText.text as? Spannable ?: return
        val end = text.getSpanEnd(this)
        if (end >= 0) editText.setSelection(end)
    }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.color = AppPreferences.getBrandColorDefault()
        paint.isUnderlineText = false
    }
}
