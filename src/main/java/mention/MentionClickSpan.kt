/*
 * Draws a mention in the brand color with no underline. A click inside a PostMentionTopicEditText
 * puts the cursor at the mention's end, and clicks in other views do nothing.
 */
package mention

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.core.session.AppUtils
import com.oblalin.aurora.commons.views.mentionAndTopic.PostMentionTopicEditText

class MentionClickSpan(val displayName: String) : ClickableSpan() {
    override fun onClick(widget: View) {

        if(widget is PostMentionTopicEditText){
            val editable = widget.text?:return
            val spanTextEnd = editable.getSpanEnd(this)
            widget.setSelection(spanTextEnd)
        }


    }
    override fun updateDrawState(ds: TextPaint) {
        // The base call sets the link color and underline first, so the two calls after it
        // override both.
        super.updateDrawState(ds)
        ds.setColor(AppUtils.getBrandColor())
        ds.setUnderlineText(false)
    }
}
