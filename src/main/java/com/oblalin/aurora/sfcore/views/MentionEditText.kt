/*
 * An EditText for composing text with @-mentions and #-hashtags, where each mention is kept as a
 * MentionSpan range. initMentions must run first: it stores the callbacks, sets the action-mode
 * callback and attaches a new MentionTextWatcher. The companion functions read the text up to the
 * caret, save the caret in lastSelectionEnd and report each query range through
 * setMentionStartandEnd or setHashStartandEnd. The selection overrides keep a caret out of the
 * middle of a mention and widen range selections to whole mentions. trimMentionSpans rewrites span
 * text that no longer matches its mentionId.
 */
package com.oblalin.aurora.sfcore.views

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spanned
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import app.text.TextViewHelper
import app.holder.HolderRef
import app.mention.MentionSpan
import app.ui.actions.ActionModeCallback
import app.ui.actions.MentionTextWatcher
import app.util.ExpandableTextHelper
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import compat.DrawableUtils
import kotlin.math.max
import kotlin.math.min

class MentionEditText : AppCompatEditText {

    /**
     * The extract functions report query ranges through setMentionStartandEnd and
     * setHashStartandEnd, where start is the index just after the trigger char and end is the
     * caret.
     */
    interface MentionCallbacks {
        fun getMentionedData(mentionString: String?, fromCache: Boolean)
        fun getMentionedTopic(mentionTopic: String?, fromCache: Boolean)
        fun hideMentionLayout()

        fun setMentionStartandEnd(mentionStart: Int, mentionEnd: Int)
        fun setHashStartandEnd(hashStart: Int, hashEnd: Int)
        fun increaseBottomMargin(dp: Int)
    }

    var mentionOffset = 0
    var lengthOfMention = 0
    var mentionActive = false

    /**
     * Reading this before initMentions throws UninitializedPropertyAccessException, and the ?. in
     * the extract functions does not prevent that.
     */
    lateinit var callBacks: MentionCallbacks
    var textWatcher: MentionTextWatcher? = null
    var inputHandler: ExpandableTextHelper? = null
    public var userMentionedList: List<AuthoredBy> = arrayListOf<AuthoredBy>()
    /**
     * Caret position saved by the extract functions and by findMentionTriggerIndex; -1 means none
     * has been saved yet.
     */
    var lastSelectionEnd = -1
    var topicsMap: MutableMap<String, Int> = HashMap<String, Int>()
    var mentionsMap: MutableMap<String, Int> = HashMap<String, Int>()


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    fun attachTextWatcher() = addTextChangedListener(textWatcher)

    fun detachTextWatcher() = removeTextChangedListener(textWatcher)

    /**
     * Makes each mention span's text match its mentionId again. The span text is trimmed of
     * leading and trailing chars at or below space and compared with the trimmed id. On a mismatch
     * the span's range is replaced by the id and the span is set over the new text. Null or empty
     * input returns at once.
     */
    fun trimMentionSpans(editable: Editable?) {
        if (editable == null || editable.toString().isEmpty()) return

        editable.getSpans(0, editable.length, MentionSpan::class.java).forEach { mSpan ->
            val start = editable.getSpanStart(mSpan)
            val end = editable.getSpanEnd(mSpan)
            val substring = editable.subSequence(start, end).toString()

            // Two-phase trim: startText first moves past leading blanks, then endText walks back
            // from the end. For " Ann " startText stops at 1 and endText at 3, giving "Ann". An
            // all-blank substring ends with startText past endText and gives an empty string.
            var startText = 0
            var endText = substring.length - 1
            var foundFirst = false

            while (startText <= endText) {
                val check = if (!foundFirst) {
                    substring[startText] <= ' '
                } else {
                    substring[endText] <= ' '
                }

                if (!foundFirst) {
                    foundFirst = !check
                    if (check) {
                        startText++
                    }
                } else {
                    if (!check) {
                        break
                    }
                    endText--
                }
            }

            val trimmedMentionName = substring.subSequence(startText, endText + 1).toString()
            val mentionId = mSpan.mentionId.trim { it <= ' ' }

            if (mentionId != trimmedMentionName) {
                // getSpanStart and getSpanEnd return -1 for a span that is no longer attached;
                // such a span, or an empty one, is skipped and the remaining spans are still
                // processed.
                if (start < 0 || start >= end || end > editable.length) {
                    return@forEach
                }
                // Distance of the caret past the span's end, used to put the caret the same
                // distance past the rewritten text: a caret at 12 after a span ending at 10 gives
                // 2.
                val cursorPosition = selectionStart.minus(end)
                // Removed before replace so the edit cannot resize the span; it is set again over
                // the new range below.
                editable.removeSpan(mSpan)

                editable.replace(start, end, mentionId)
                if (cursorPosition>0 && start+mentionId.length+cursorPosition<=editable.length) {
                    Selection.setSelection(editable, start + mentionId.length + cursorPosition)
                }

                val resetEnd = start + mentionId.length

                if (resetEnd > start) {
                    // SPAN_EXCLUSIVE_INCLUSIVE lets text typed right after the mention extend the
                    // span, while text typed before it stays outside.
                    editable.setSpan(mSpan, start, resetEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }



        }
    }

    /**
     * A zero-width query also matches spans that start or end exactly at offset; the first match
     * is returned. Null when the text is not Spanned or no span is there.
     */
    fun getMentionSpanAt(offset: Int): MentionSpan? {
        val spanned = text as? Spanned ?: return null
        val mentionSpans = spanned.getSpans(offset, offset, MentionSpan::class.java)
        return if (mentionSpans != null && mentionSpans.isNotEmpty()) {
            mentionSpans[0]
        } else {
            null
        }
    }



    /**
     * Inserts the trigger at the caret and replaces any selected text. The bounds are clamped to 0
     * and ordered, since selectionStart can be greater than selectionEnd. A space goes first when
     * the previous char is not a space, so "hi|" becomes "hi @", which satisfies the
     * preceding-char rule in extractMention.
     */
    fun insertMentionSymbol() {
        val editable = text
        val start = max(0, selectionStart)
        val end = max(0, selectionEnd)
        val selectionStart = min(start, end)
        val selectionEnd = max(start, end)
        val char = if (selectionStart == 0 || selectionStart <= 0) "@" else if ((editable?.length ?: 0) >= selectionStart && editable?.get(selectionStart - 1).toString() != " ") " @" else "@"
        editable?.replace(selectionStart, selectionEnd, char, 0, char.length)
    }

    fun initMentions(callBacks: MentionCallbacks, expandableTextHelper: ExpandableTextHelper?) {
        this.callBacks = callBacks
        inputHandler = expandableTextHelper
        this.customSelectionActionModeCallback = ActionModeCallback(1)
        textWatcher = MentionTextWatcher(this, 1)
        attachTextWatcher()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val original =  super.onCreateInputConnection(outAttrs)
        // Declares the image MIME types this field accepts so that keyboards can offer image
        // content; the connection is then wrapped by TextViewHelper.
        DrawableUtils.setContentMimeTypes(outAttrs, arrayOf("image/*", "image/png", "image/gif", "image/jpeg"))
        original?.let {
            return TextViewHelper.wrapInputConnection(this, outAttrs, it)
        }
        return super.onCreateInputConnection(outAttrs)
    }

    /**
     * A collapsed caret is moved out of a mention span; a range selection is widened to cover
     * whole spans.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (selStart == selEnd) {
            val editable = text
            var handled = false

            if (editable != null) {
                val allMentionSpans = editable.getSpans(0, editable.length, MentionSpan::class.java)

                val mentionSpansAtPosition = editable.getSpans(selStart, selStart, MentionSpan::class.java)
                if (mentionSpansAtPosition.isNotEmpty()) {
                    val mentionSpan = mentionSpansAtPosition[0]
                        val start = editable.getSpanStart(mentionSpan)
                        val end = editable.getSpanEnd(mentionSpan)
                        // Only a caret strictly inside the span moves. With a span over 5..10, a
                        // caret at 7 jumps to 10, while 5 and 10 stay where they are. setSelection
                        // calls this method again with 10, and that call goes to super.
                        if (start + 1 <= selStart && selStart < end) {
                            setSelection(end)
                            handled = true
                        }
                }
            }

            if (!handled) super.onSelectionChanged(selStart, selEnd) // default handling
            return
        }

        val startSpan = getMentionSpanAt(selStart)
        val endSpan = getMentionSpanAt(selEnd)

        var newStart = selStart
        var newEnd = selEnd
        var shouldExpand = false


        // An endpoint strictly inside a span snaps outward to that span's edge: with a span over
        // 5..10, the selection 7..12 becomes 5..12.
        if ((text as? Spanned)?.getSpanStart(startSpan) ?: 0 < selStart && selStart < (text as? Spanned)?.getSpanEnd(startSpan) ?: 0) {
            newStart = (text as? Spanned)?.getSpanStart(startSpan) ?:0
            shouldExpand = true
        }

        if ((text as? Spanned)?.getSpanStart(endSpan) ?:0 < selEnd && selEnd < (text as? Spanned)?.getSpanEnd(endSpan) ?: 0) {
            newEnd = (text as? Spanned)?.getSpanEnd(endSpan) ?: 0
            shouldExpand = true
        }


        if (shouldExpand) {
            // setSelection reports the widened range itself, so the original one is not reported.
            setSelection(newStart, newEnd)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    companion object {
        /**
         * Returns the text between the last "@" before the caret and the caret, or null when that
         * "@" follows a non-space, non-newline char or already lies under a span.
         */
        fun extractMention(
            editTextMentionComposer: MentionEditText?,
            text: CharSequence,
            beforeTextChanged: Boolean
        ): String? {
            // A null composer gives an empty prefix, so lastIndexOf returns -1 and the result is
            // null.
            var mentionText: String? = null
            // extract index of @ operator
            if (editTextMentionComposer != null) {
                editTextMentionComposer.lastSelectionEnd = editTextMentionComposer.selectionEnd
            }
            val source = if (editTextMentionComposer != null &&
                editTextMentionComposer.lastSelectionEnd != -1 &&
                            text.toString().length >= editTextMentionComposer.lastSelectionEnd
            ) text.toString().substring(0, editTextMentionComposer.lastSelectionEnd) else ""
            // Uses the last "@" in the prefix. With "@a @b|" the query starts at index 3.
            val lastIndexOfMention = source.lastIndexOf("@")
            // set the Mention string from the @ operator
            if (beforeTextChanged) {
                // This is reported before the checks below, so it goes out even when there is no
                // "@"; the start is then 0.
                editTextMentionComposer?.callBacks?.setMentionStartandEnd(lastIndexOfMention + 1, editTextMentionComposer.lastSelectionEnd)
            }
            // Index 0 skips this check, so a leading "@" passes it. The preceding char is read
            // from the composer's own text, not from the text argument.
            if (lastIndexOfMention > 0 && editTextMentionComposer?.text?.get(lastIndexOfMention - 1).toString() != " " && editTextMentionComposer?.text?.get(lastIndexOfMention - 1).toString() != "\n") {
                return mentionText
            }
            if (lastIndexOfMention != -1) {
                var mentionSpans: Array<HolderRef>? = null
                var mentions: Array<MentionSpan>? = null
                if (lastIndexOfMention >= 0) {
                    mentionSpans =
                        (editTextMentionComposer?.text as? Spanned)?.getSpans(lastIndexOfMention, editTextMentionComposer.lastSelectionEnd, HolderRef::class.java)

                    mentions =
                        (editTextMentionComposer?.text as? Spanned)?.getSpans(lastIndexOfMention, editTextMentionComposer.lastSelectionEnd, MentionSpan::class.java)
                }
                // Any HolderRef or MentionSpan overlapping the range from "@" to the caret leaves
                // the result null. Otherwise, for "hi @jo" with the caret at 6, the "@" is at 3,
                // the query is "jo" and the reported range is 4..6.
                if ((mentions == null || mentions.isEmpty()) && (mentionSpans == null || mentionSpans.isEmpty())) {
                    mentionText = editTextMentionComposer?.text?.subSequence(lastIndexOfMention + 1, editTextMentionComposer.lastSelectionEnd).toString()
                    editTextMentionComposer?.callBacks?.setMentionStartandEnd(lastIndexOfMention + 1, editTextMentionComposer.lastSelectionEnd)
                }
            }
            // return the text after the mention operator
            return mentionText
        }

        fun isValidTrigger(editTextMentionComposer: MentionEditText?,
            source: String,
            lastIndexOfMention: Int,
            trigger: String
        ): Boolean {
            // False for an empty source or for an index of 0 or -1, because then there is no
            // preceding char to compare with trigger.
            return if (source.isEmpty() || lastIndexOfMention <= 0) {
                false
            } else {
                if (source.length >= lastIndexOfMention && source[lastIndexOfMention - 1].toString() == trigger) {
                    if ((source.length > lastIndexOfMention + 1 && source[lastIndexOfMention - 1].toString() == " " && source[lastIndexOfMention - 1].toString() == "\n" || lastIndexOfMention - 1 - 1 >= 0 && source.length > 1 && source.length >= lastIndexOfMention && source[lastIndexOfMention - 1 - 1].toString() != " " && source[lastIndexOfMention - 1 - 1].toString() != "\n")) {
                        false
                    } else {true}
                } else {false}
            }
        }

        fun extractHashtag(
            editTextMentionComposer: MentionEditText?,
            text: CharSequence,
            beforeTextChanged: Boolean
        ): String? {
            // Same flow as extractMention but for "#", and without the check on the preceding
            // char, so "a#b" with the caret at 3 gives "b" unless a span overlaps.
            var hashText: String? = null
            // extract index of # operator
            if (editTextMentionComposer != null) {
                editTextMentionComposer.lastSelectionEnd = editTextMentionComposer.selectionEnd
            }
            val source =
                if (editTextMentionComposer != null && editTextMentionComposer.lastSelectionEnd != -1 && text.toString().length >= editTextMentionComposer.lastSelectionEnd) text.toString().substring(0, editTextMentionComposer.lastSelectionEnd) else ""
            val lastIndexOfHashTag = source.lastIndexOf("#")
            // set the hashtag string from the # operator
            if (beforeTextChanged) {
                editTextMentionComposer?.callBacks?.setHashStartandEnd(lastIndexOfHashTag + 1, editTextMentionComposer.lastSelectionEnd)
            }

            if (lastIndexOfHashTag != -1) {
                var mentionSpans: Array<HolderRef>? = null
                var mentions: Array<MentionSpan>? = null
                if (lastIndexOfHashTag >= 0) {
                    mentionSpans =
                        (editTextMentionComposer?.text as? Spanned)?.getSpans(lastIndexOfHashTag, editTextMentionComposer.lastSelectionEnd, HolderRef::class.java)

                    mentions =
                        (editTextMentionComposer?.text as? Spanned)?.getSpans(lastIndexOfHashTag, editTextMentionComposer.lastSelectionEnd, MentionSpan::class.java)
                }
                if ((mentions == null || mentions.isEmpty()) && (mentionSpans == null || mentionSpans.isEmpty())) {
                    hashText = editTextMentionComposer?.text?.subSequence(lastIndexOfHashTag + 1, editTextMentionComposer.lastSelectionEnd).toString()
                    editTextMentionComposer?.callBacks?.setHashStartandEnd(lastIndexOfHashTag + 1, editTextMentionComposer.lastSelectionEnd)
                }
            }
            // return the text after the hashtag operator
            return hashText
        }

        /**
         * Throws when the composer is null. Returns the later of the last "@" and last "#"
         * before the caret, or -1 when neither occurs.
         */
        fun findMentionTriggerIndex(editTextMentionComposer: MentionEditText?, source: String): Int {

            editTextMentionComposer!!.lastSelectionEnd = editTextMentionComposer.selectionEnd
            val filterText: String =
                if (editTextMentionComposer.lastSelectionEnd != -1 && source.length >= editTextMentionComposer.lastSelectionEnd) source.substring(
                    0,
                    editTextMentionComposer.lastSelectionEnd
                ) else ""
            val mentionIndex = filterText.lastIndexOf("@")
            val hashTagIndex = filterText.lastIndexOf("#")
            // For "@a #b" the indexes are 0 and 3, so 3 is returned. The two indexes can be equal
            // only when both are -1.
            return if (hashTagIndex >= mentionIndex) hashTagIndex else mentionIndex
        }
    }
}
