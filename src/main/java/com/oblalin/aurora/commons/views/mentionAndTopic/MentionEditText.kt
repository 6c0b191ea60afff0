/*
 * An AppCompatEditText for composing text with @mentions and #hashtags, where each existing
 * mention is a MentionClickSpan range treated as a single unit. onSelectionChanged moves a caret
 * out of a mention's interior and widens range selections to whole mentions, using
 * getMentionSpanAt for the range ends. The companion functions copy the view's selectionEnd into
 * currentSelectionEnd, take the text before it and locate the last "@" or "#" trigger.
 * extractMention and extractHashtag then report the query range through callBacks, which must be
 * assigned before they run. trimMentionSpans rewrites each mention's text back to its displayName
 * and keeps the caret's distance past the span.
 */
package com.oblalin.aurora.commons.views.mentionAndTopic

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spanned
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import mention.MentionClickSpan
import app.text.TextViewHelper
import app.ui.actions.HolderWrapper
import app.widget.text.HtmlLinkFormatter
import util.DrawableUtils
import app.ui.actions.MentionTextWatcher

class MentionEditText : AppCompatEditText {
    var connectionWrapper : HtmlLinkFormatter? = null
    /**
     * Must be assigned before extractHashtag or extractMention runs, because both call it with no
     * null check; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callBacks : MentionCallbacks
    var spanHandler : MentionTextWatcher? = null
    var mentionEnabled : Boolean = false
    var userMentionedList : List<AuthoredBy> = ArrayList<AuthoredBy>()
    var topicsMap : MutableMap<String, Int> = HashMap()
    var mentionsMap : MutableMap<String, Int> = HashMap()

    /**
     * Written from selectionEnd by extractHashtag, lastTriggerIndex and extractMention before each
     * reads text. A value of -1 means no selection, and they then search an empty string and find
     * no trigger.
     */
    var currentSelectionEnd = -1
    var lengthOfMention: Int = 0
    var mentionIndex: Int = 0

    constructor(context: Context) :
            super(context)

    /**
     * Keeps the caret from resting inside a mention and keeps selections from splitting one.
     * setSelection here calls back into this method with the adjusted position, and super is told
     * only about positions that were not moved.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        var selectionContainsSpans = false
        if (selStart == selEnd) {
            val text = text
            if (text != null) {
                text.getSpans(0, text.length, MentionClickSpan::class.java)

                val spans = text.getSpans(selStart, selStart, MentionClickSpan::class.java)
                if (spans.isNotEmpty()) {
                    selectionContainsSpans = true
                    val span = spans[0]
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    // Only a caret strictly after the span start is moved: for a span over 5..12,
                    // a caret at 8 jumps to 12, while a caret at 5 or 12 stays put and reaches
                    // super. The call that setSelection makes at 12 fails this test, so that
                    // position is reported normally.
                    if (selStart >= spanStart + 1 && selStart < spanEnd) {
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
            val eText = getText()
            val aStart = getMentionSpanAt(selStart)
            val aEnd = getMentionSpanAt(selEnd)
            var newStart = selStart
            var newEnd = selEnd
            // Example: with a mention over 5..12, a selection of 8..20 has its start inside the
            // span and becomes 5..20, and an end at 9 would likewise grow to 12. Ends lying on a
            // span boundary are kept.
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
                // The original range is reported only when it was not widened, because
                // setSelection has already reported the widened one.
                super.onSelectionChanged(selStart, selEnd)
            }
        }
    }



    constructor(context: Context, attrs: AttributeSet?) :super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /**
     * Hooks the host supplies through callBacks. Within this class only setHashStartandEnd and
     * setMentionStartandEnd are invoked, with a start just past the trigger and the caret as the
     * end.
     */
    public interface MentionCallbacks {
        fun setHashStartandEnd(hashStart: Int, hashEnd: Int)
        fun setMentionStartandEnd(mentionStart: Int, mentionEnd: Int)
        fun increaseBottomMargin(dp: Int)
        fun hideMentionLayout()
        fun getMentionedData(mentionString: String?, fromCache: Boolean)
        fun getMentionedTopic(mentionTopic: String?, fromCache: Boolean)
    }

    /**
     * Restores every mention whose current text, ignoring surrounding whitespace, no longer equals
     * its displayName: the span's range is replaced by displayName and the span is put back over
     * the new text. A span whose trimmed text already matches is left untouched.
     */
    fun trimMentionSpans(editable: Editable?) {
        if (editable == null || editable.toString().isEmpty()) {
            return
        }

        val mentionSpans = editable.getSpans(0, editable.length, MentionClickSpan::class.java)

        for (span in mentionSpans) {
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            val spanText = editable.subSequence(start, end).toString()

            // Trim leading and trailing characters up to and including the space
            var startTrim = 0
            var endTrim = spanText.length - 1
            var seenNonWhitespace = false

            // Two phases share one loop. Until a non-whitespace character is found, i scans
            // forward to set startTrim; after that, each pass checks spanText[endTrim] and moves
            // endTrim left past trailing whitespace. For "  ann " this gives startTrim 2, endTrim
            // 4 and the text "ann".
            for (i in 0..endTrim) {
                val currentChar = spanText[if (seenNonWhitespace) endTrim else i]
                val isWhitespace = currentChar.code <= 32 // Includes space, tab, newline, and other control characters

                if (!seenNonWhitespace) {
                    if (!isWhitespace) {
                        seenNonWhitespace = true
                        startTrim = i
                    }
                } else {
                    if (!isWhitespace) break
                    endTrim--
                }
            }
            // An all-whitespace span gives startTrim equal to the length and endTrim equal to
            // length-1, so the trimmed text is empty. An empty span gives the same empty result.
            if (!seenNonWhitespace) {
                startTrim = spanText.length
            }

            val trimmedSpanText = spanText.subSequence(startTrim, endTrim + 1).toString()

            // Check if trimmed text is different AND if the span is still valid in the editable
            if (span.displayName != trimmedSpanText
                && start >= 0 && start < end && end <= editable.length
            ) {
                // Measured before the replace, from the view's own selectionStart, because the
                // replace shifts every later offset. A caret at or before the old end is not moved
                // here.
                val cursorOffsetFromSpanEnd = selectionStart - end

                // Removing the span before the replace and adding it back afterward leaves it
                // covering exactly the new displayName characters.
                editable.removeSpan(span)
                editable.replace(start, end, span.displayName)

                if (cursorOffsetFromSpanEnd > 0) {
                    // Worked numbers: start=4, a displayName of length 6 and a caret 2 past the old
                    // end give 4+6+2=12. The caret is placed at that value.
                    val newSelectionStart = start + span.displayName.length + cursorOffsetFromSpanEnd
                    if (newSelectionStart <= editable.length) {
                        Selection.setSelection(editable, newSelectionStart)
                    }
                }
                // With an empty displayName, the mention text is deleted and no span is added
                // back. SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the span's end joins the
                // span, while text inserted at its start does not.
                if(span.displayName.isNotEmpty()) {
                    editable.setSpan(
                        span,
                        start,
                        start + span.displayName.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
    }

    companion object {

        /**
         * The text before the caret is searched for the last "#" only. A hashtag is returned only
         * when no span already covers the range from "#" to the caret. Otherwise the result is
         * null.
         */
        fun extractHashtag(editText: MentionEditText, input: CharSequence?, callbacksRequired: Boolean): String? {
            // Example: the text "hi #fo" with the caret at 6 gives hashIndex 3, reports 4..6 and
            // returns "fo". A caret past the end of input leaves inputString empty, and the result
            // is null.
            editText.currentSelectionEnd = editText.selectionEnd
            var inputString = ""
            if (editText.currentSelectionEnd != -1) {
                if (input.toString().length >= editText.currentSelectionEnd) {
                    inputString = input.toString().substring(0, editText.currentSelectionEnd)
                }
            }
            val hashIndex = inputString.lastIndexOf("#")
            var hashTag:String? = null
            // With callbacksRequired, this report is made even when no "#" exists, and it is then
            // 0..caret. It is made again below when a hashtag is found.
            if(callbacksRequired) {
                editText.callBacks.setHashStartandEnd(hashIndex + 1, editText.currentSelectionEnd)
            }
            if(hashIndex != -1) {
                var hashSpans: Array<HolderWrapper?>? = null
                var mentionSpans: Array<MentionClickSpan>? = null
                if (hashIndex >= 0) {
                    hashSpans =
                        editText.text?.getSpans(hashIndex, editText.currentSelectionEnd, HolderWrapper::class.java)
                    mentionSpans =
                        editText.text?.getSpans(hashIndex, editText.currentSelectionEnd, MentionClickSpan::class.java)
                }
                if((mentionSpans == null || mentionSpans.isEmpty()) && (hashSpans == null || hashSpans.isEmpty())) {
                    // The tag is read from the view's current text, not from input, so the two
                    // must agree up to the caret.
                    hashTag = editText.text?.subSequence(hashIndex + 1, editText.currentSelectionEnd).toString()
                    editText.callBacks.setHashStartandEnd(hashIndex + 1, editText.currentSelectionEnd)
                }
            }
            return hashTag
        }

        // Detect if at cursor valid trigger should be inserted
        fun isTriggerAt(editText: MentionEditText, text: String, cursorPosition: Int, trigger: String): Boolean {
            var validTrigger = false
            if (text.isNotEmpty() && cursorPosition > 0) {
                if (text.isNotEmpty() && text.length >= cursorPosition && text[cursorPosition - 1].toString() == trigger) {
                    // The result is true only when the character before the caret is the trigger
                    // and the outer negation holds, which limits this to a trigger at a word start.
                    validTrigger =
                        !((text.length <= cursorPosition + 1 || text[cursorPosition - 1].toString() != " " && text[cursorPosition - 1].toString() != "\n") && (cursorPosition - 2 >= 0 && text.length > 1 && text.length >= cursorPosition && text[cursorPosition - 2].toString() != " " && text[cursorPosition - 2].toString() != "\n"))
                }
            }

            return validTrigger
        }

        /**
         * Also refreshes currentSelectionEnd. Example: "a@b #c" with the caret at 6 has "@" at 1
         * and "#" at 4, so the result is 4.
         */
        fun lastTriggerIndex(editText: MentionEditText, text: String): Int {
            editText.currentSelectionEnd = editText.selectionEnd
            var inputString = ""
            if (editText.currentSelectionEnd != -1) {
                if (text.length >= editText.currentSelectionEnd) {
                    inputString = text.substring(0, editText.currentSelectionEnd)
                }
            }
            val mentionIndex = inputString.lastIndexOf("@")
            val hashIndex = inputString.lastIndexOf("#")
            // This returns whichever of the last "@" and the last "#" before the caret is later.
            // If neither exists, both are -1 and the result is -1.
            return if (hashIndex >= mentionIndex) {
                hashIndex
            } else {
                mentionIndex
            }
        }

        // Extract possible mention based on index of the trigger return mention or null
        fun extractMention(editText: MentionEditText, input: CharSequence?, callbacksRequired: Boolean): String? {
            editText.currentSelectionEnd = editText.selectionEnd
            var inputString = ""
            if(editText.currentSelectionEnd != -1) {
                if (input.toString().length >= editText.currentSelectionEnd) {
                    inputString = input.toString().substring(0, editText.currentSelectionEnd)
                }
            }
            // Only the last "@" before the caret counts. An earlier "@" in the same text is never
            // the one examined.
            var mentionIndex = inputString.lastIndexOf("@")
            var mention:String? = null
            // With callbacksRequired, the range is reported before any check, so a caret with no
            // "@" before it reports 0..caret.
            if(callbacksRequired) {
                editText.callBacks.setMentionStartandEnd(mentionIndex + 1, editText.currentSelectionEnd)
            }
            // A trigger that directly follows any character other than a space or newline, as in
            // "mail@host", is not a mention and returns null before any span check. An "@" at
            // index 0 passes this test.
            if (mentionIndex > 0 && (editText.text?.get(mentionIndex - 1)
                    .toString() != " " && editText.text?.get(mentionIndex - 1)
                    .toString() != "\n")
            ) {
                return mention
            }
            if (mentionIndex != -1) {
                var mentionSpans: Array<HolderWrapper>? = null
                var mentionClickSpans: Array<MentionClickSpan>? = null
                if (mentionIndex >= 0) {
                    mentionSpans =
                        editText.text?.getSpans(mentionIndex, editText.currentSelectionEnd, HolderWrapper::class.java)
                    mentionClickSpans =
                        editText.text?.getSpans(mentionIndex, editText.currentSelectionEnd, MentionClickSpan::class.java)
                }
                if ((mentionClickSpans == null || mentionClickSpans.isEmpty()) && (mentionSpans == null || mentionSpans.isEmpty())) {
                    // Example: "hey @jo" with the caret at 7 gives index 4, a space before it and
                    // no spans over 4..7, so the result is "jo" and 5..7 is reported.
                    mention =
                        editText.text?.subSequence(mentionIndex + 1, editText.currentSelectionEnd).toString()
                    editText.callBacks.setMentionStartandEnd(mentionIndex + 1, editText.currentSelectionEnd)
                }
            }
            return mention
        }
    }

    /**
     * Returns the first MentionClickSpan found at offset. A zero-length query also matches spans
     * that start or end exactly there, so callers compare offsets against the span bounds
     * strictly.
     */
    fun getMentionSpanAt(offset: Int): MentionClickSpan? {
        val eText = getText()
        val mentionSpans = eText?.getSpans(offset, offset, MentionClickSpan::class.java)
        if (mentionSpans != null && mentionSpans.isNotEmpty()) {
            return mentionSpans[0]
        }
        return null
    }



    @Override
    public override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // The image MIME types are written into outAttrs before wrapping. The connection wrapped
        // by TextViewHelper.createInputWrapper is returned whenever super gives a non-null
        // connection.
        val mentionConnectionWrapper = super.onCreateInputConnection(outAttrs)
        DrawableUtils.setContentMimeTypes(outAttrs, arrayOf("image/*", "image/png", "image/gif", "image/jpeg"))
        return if (mentionConnectionWrapper != null)
        {
             TextViewHelper.createInputWrapper(
                this,
                outAttrs,
                mentionConnectionWrapper
            )
        } else {
            super.onCreateInputConnection(outAttrs)
        }

    }
}
