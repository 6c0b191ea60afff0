/*
 * An AppCompatEditText that treats MentionClickSpan ranges as single units in the selection: a
 * caret cannot rest inside one, and a range selection is widened to cover any mention that one of
 * its ends cuts. onSelectionChanged relies on getMentionSpanAt to find the span at each end. Its
 * input connection receives image MIME types and is wrapped by TextViewHelper.createWrapper with a
 * callback that returns true for every call.
 */
package com.oblalin.aurora.commons.views.mentionAndTopic

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import mention.MentionClickSpan
import app.text.TextViewHelper
import util.DrawableUtils

class PostMentionTopicEditText : AppCompatEditText {
    var userMentionedList: List<AuthoredBy> = ArrayList<AuthoredBy>()
    var lenghtOfMention : Int = DEFAULT_VALUE

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * outAttrs receives the MIME types before the wrapper is built, and the lambda accepts every
     * call by returning true.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val mentionConnectionWrapper = super.onCreateInputConnection(outAttrs)
        DrawableUtils.setContentMimeTypes(outAttrs, arrayOf("image/*", "image/png", "image/gif", "image/jpeg"))
        return TextViewHelper.createWrapper(
            mentionConnectionWrapper!!,
            outAttrs
        ) { _, _, _ ->
            true
        }
    }

    /**
     * setSelection triggers a further call with the moved position, and only positions that were
     * not moved are passed to super. The test selStart > spanStart matches MentionEditText's
     * selStart >= spanStart + 1.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        var selectionContainsSpans = false
        if (selStart == selEnd) {
            val text = this.text
            if (text != null) {
                text.getSpans(0, text.length, MentionClickSpan::class.java)

                val spans = text.getSpans(selStart, selStart, MentionClickSpan::class.java)
                if (spans.isNotEmpty()) {
                    selectionContainsSpans = true
                    val span = spans[0]
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    // Example: a mention over 3..9 moves a caret at 6 to 9, while a caret at 3 or
                    // 9 is kept and reaches super.
                    if (selStart > spanStart && selStart < spanEnd) {
                        setSelection(spanEnd)
                    } else {
                        selectionContainsSpans = false
                    }
                }
            }
            if (!selectionContainsSpans) {
                super.onSelectionChanged(selStart, selEnd)
            }
            return
        } else {
            // Widen a range selection so that it never cuts through a mention span
            val eText = this.text
            val aStart = getMentionSpanAt(selStart)
            val aEnd = getMentionSpanAt(selEnd)
            var newStart = selStart
            var newEnd = selEnd
            // Each end that falls inside a span is pushed to that span's outer bound: with a
            // mention over 3..9, a selection of 6..15 becomes 3..15 and a selection of 0..6
            // becomes 0..9.
            if ((eText?.getSpanStart(aStart) ?: 0) < selStart
                && selStart < (eText?.getSpanEnd(aStart) ?: 0)
            ) {
                selectionContainsSpans = true
                newStart = eText?.getSpanStart(aStart) ?: 0
            }
            if ((eText?.getSpanStart(aEnd) ?: 0) < selEnd && selEnd < (eText?.getSpanEnd(
                    aEnd
                ) ?: 0)
            ) {
                selectionContainsSpans = true
                newEnd = eText?.getSpanEnd(aEnd) ?: 0
            }
            if (selectionContainsSpans) {
                setSelection(newStart, newEnd)
            } else {
                // Super receives the original bounds only when no widened selection was set above.
                super.onSelectionChanged(selStart, selEnd)
            }
        }
    }

    /**
     * Gives the first span touching offset, including one that starts or ends exactly there, or
     * null when there is none.
     */
    private fun getMentionSpanAt(offset: Int): MentionClickSpan? {
        val eText = this.text
        val mentionSpans = eText?.getSpans(offset, offset, MentionClickSpan::class.java)
        if (mentionSpans != null && mentionSpans.isNotEmpty()) {
            return mentionSpans[0]
        }
        return null
    }
    /**
     * Declares the same six hooks as MentionEditText.MentionCallbacks, but as a separate type, so
     * a class implementing only one of them is not an instance of the other.
     */
    public interface MentionCallbacks {
        fun setHashStartandEnd(hashStart: Int, hashEnd: Int)
        fun setMentionStartandEnd(mentionStart: Int, mentionEnd: Int)
        fun increaseBottomMargin(dp: Int)
        fun hideMentionLayout()
        fun getMentionedData(mentionString: String?, fromCache: Boolean)
        fun getMentionedTopic(mentionTopic: String?, fromCache: Boolean)
    }

    companion object {
        /**
         * Initial value of lenghtOfMention.
         */
        const val DEFAULT_VALUE = 0
    }

}
