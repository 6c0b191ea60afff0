/*
 * Extends the post editor with handling for mentions and hashtags. It keeps marked mention spans
 * whole, trims whitespace inside them and finds the @ or # trigger before the cursor. It also
 * tells the keyboard which image MIME types it accepts and wraps the input connection through
 * TextViewHelper. The companion functions save the cursor end in index and report the typed range
 * through callBacks, so setMentionCallback must run first, because callBacks is lateinit.
 * onSelectionChanged moves the caret out of a span and widens any range that would split one.
 */
package com.oblalin.aurora.zeus.views

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spanned
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import app.util2.EventNorneToHelper
import app.util.ExpandableTextHelper
import mentions.DefaultMentionMarker
import app.holder2.DefaultMentionSpan
import app.text.TextViewHelper
import util.DrawableUtils
import app.ui.actions.MentionTextWatcher

class MentionEditText : AppCompatEditText {
    /**
     * In this class only setMentionStartandEnd and setHashStartandEnd are called, from
     * extractMention and extractHashtag; both receive the index just after the trigger and the
     * cursor end.
     */
    interface MentionCallbacks {
        fun setMentionStartandEnd(mentionStart: Int, mentionEnd: Int)
        fun setHashStartandEnd(hashStart: Int, hashEnd: Int)
        fun hideMentionLayout()
        fun getMentionedData(mentionString: String?, fromCache: Boolean)
        fun getMentionedTopic(mentionTopic: String?, fromCache: Boolean)
        fun increaseBottomMargin(dp: Int)
    }

    var lengthOfMention = 0
    var mentionIndex = 0
    /** The people and topics picked so far; the mention watcher drops an entry when its text is deleted. */
    @get:JvmName("userMentions")
    @set:JvmName("userMentions")
    var userMentionedList: MutableList<AuthoredBy> = ArrayList()

    /** Cursor end at the last deletion, read by the mention watcher; -1 until then. */
    var lastSelectionEnd = -1

    /** Rewrites the text of a removed mention; set by the screen that sets up mentions. */
    var inputHandler: ExpandableTextHelper? = null

    // Selection end captured by the last trigger lookup
    var index = -1
    /**
     * Reading this before setMentionCallback throws UninitializedPropertyAccessException, which
     * extractMention and extractHashtag would hit.
     */
    lateinit var callBacks: MentionCallbacks
    var mentionHelper: EventNorneToHelper? = null
    var mentionEnabled = false
    var mentionWatcher: MentionTextWatcher? = null
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        var ic: InputConnection? = super.onCreateInputConnection(outAttrs)
        val PNG_MIME_TYPE = "image/png"
        val GIF_MIME_TYPE = "image/gif"
        val JPEG_MIME_TYPE = "image/jpeg"
        // Accepts any image type plus PNG, GIF and JPEG as committed content; when super gives a
        // connection, the wrapped one is returned.
        DrawableUtils.setContentMimeTypes(outAttrs, arrayOf("image/*", PNG_MIME_TYPE, GIF_MIME_TYPE, JPEG_MIME_TYPE))
        ic?.let {
            return TextViewHelper.wrapInputConnection(this, outAttrs, it)
        }
        return super.onCreateInputConnection(outAttrs)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var mentionsMap: MutableMap<String, Int?> = HashMap()
    var topicsMap: MutableMap<String, Int?> = HashMap()
    /** Reports mention/topic typing to [callBacks]; [expandableTextHelper] inserts the picked links. */
    fun setMentionCallback(callBacks: MentionCallbacks, expandableTextHelper: ExpandableTextHelper?) {
        this.callBacks = callBacks
        inputHandler = expandableTextHelper
    }

    fun getUserMentionedList(): List<AuthoredBy> {
        return userMentionedList
    }

    fun setUserMentionedList(userMentionedList: List<AuthoredBy>) {
        // The caller's list is stored as it is, not copied, so later changes made through either
        // reference are shared.
        this.userMentionedList = userMentionedList as MutableList<AuthoredBy>
    }

    /**
     * For each DefaultMentionMarker, compares the span's text, trimmed at both ends, with its
     * trimmed name and rewrites the text to the name when they differ. Example: a span over "Anne"
     * at 10..14 named "Ann" becomes "Ann" at 10..13, and a cursor at 16 moves to 10+3+2=15. Empty
     * or null text returns at once.
     */
    fun trimSpanWhitespace(editable: Editable?) {
        if (editable == null || editable.toString().isEmpty()) {
            return
        }
        val spans: Array<DefaultMentionMarker> = editable.getSpans<DefaultMentionMarker>(
            0, editable.length,
            DefaultMentionMarker::class.java
        )
        for (span in spans) {
            val start: Int = editable.getSpanStart(span)
            val end: Int = editable.getSpanEnd(span)
            val spanText: String = editable.subSequence(start, end).toString()
            var st = 0
            var et: Int = spanText.length - 1
            var startedTrimming = false
            // First skips leading characters at or below a space, then drops trailing ones, like
            // String.trim(); text that is all whitespace ends with st past et, giving an empty
            // string.
            while (st <= et) {
                val check: Boolean =
                    if (!startedTrimming) spanText[st] <= ' ' else spanText[et] <= ' '
                if (!startedTrimming) {
                    if (check) {
                        st++
                    } else {
                        startedTrimming = true
                    }
                } else {
                    if (check) {
                        et--
                    } else {
                        break
                    }
                }
            }
            val trimmed = spanText.substring(st, et + 1)
            val spanTextToTrim: String = span.name.trim()
            if (spanTextToTrim != trimmed) {
                // Acts only when start < end and the span ends within the text, so zero-length
                // spans are left alone.
                if (start in 0 until end && end <= editable.length) {

                    // Save cursor stuff
                    val offset: Int = getSelectionStart() - end
                    editable.removeSpan(span)
                    editable.replace(start, end, spanTextToTrim)
                    // offset is positive only when the cursor sat after the span, and it is taken
                    // before the replace because the replace shifts the text; the cursor keeps its
                    // distance from the new span end.
                    if (offset > 0) {
                        val moveUpEnd = start + spanTextToTrim.length + offset
                        if (moveUpEnd <= editable.length) {
                            Selection.setSelection(editable, moveUpEnd)
                        }
                    }

                    // Now save span back
                    if (spanTextToTrim.isNotEmpty()) {
                        // An empty name is not reattached, so its span is dropped.
                        // EXCLUSIVE_INCLUSIVE lets text typed at the span's end extend it, but not
                        // text typed at its start.
                        editable.setSpan(
                            span, start, start + spanTextToTrim.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        }
    }

    /**
     * getSpans with equal start and end also matches spans whose edge touches offset; the first
     * match is returned, or null when there is none or no text.
     */
    fun getSpanAt(offset: Int): DefaultMentionMarker? {
        val editable: Editable? = getText()
        val spansAtOffset: Array<DefaultMentionMarker?>? =
            editable?.getSpans(offset, offset, DefaultMentionMarker::class.java)
        if (spansAtOffset.isNullOrEmpty())
            return null
        return spansAtOffset[0]
    }

    /**
     * A caret inside a span moves to its end. For span 5..9, a caret at 6, 7 or 8 jumps to 9,
     * while 5 and 9 stay. setSelection causes a fresh callback, so the first position is not
     * passed to super.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        var superCalled = false
        if (selStart == selEnd) {
            val editable: Editable? = getText()
            if (editable != null) {
                val spans: Array<DefaultMentionMarker?> = editable.getSpans<DefaultMentionMarker>(
                    0, editable.length,
                    DefaultMentionMarker::class.java
                )
                val rangeSpans: Array<DefaultMentionMarker?> = editable.getSpans<DefaultMentionMarker>(
                    selStart, selStart,
                    DefaultMentionMarker::class.java
                )
                if (!rangeSpans.isNullOrEmpty()) {
                    val span: DefaultMentionMarker? = rangeSpans[0]
                    val spanStarts: Int = editable.getSpanStart(span)
                    val spanEnds: Int = editable.getSpanEnd(span)
                    // The +1 leaves a caret before the span's first character alone, and the < end
                    // test leaves a caret at the span's end alone.
                    if (spanStarts + 1 <= selStart && selStart < spanEnds) {
                        setSelection(spanEnds)
                        superCalled = true
                    }
                }
            }
        } else {
            var newSelStart = selStart
            var newSelEnd = selEnd
            var setSelectionCalled = false

            // Widen a non-caret selection so that it does not split a span
            val startSpan: DefaultMentionMarker? = getSpanAt(newSelStart)
            // Example: a selection 7..20 over spans 5..9 and 18..22 widens to 5..22.
            val selStartSpanStart = getText()?.getSpanStart(startSpan) ?: 0
            if (selStartSpanStart < newSelStart && newSelStart < (getText()?.getSpanEnd(startSpan) ?: 0)) {
                // Expand selection start so it includes beggining of span
                newSelStart = getText()?.getSpanStart(startSpan) ?: 0
                setSelectionCalled = true
            }
            val endSpan: DefaultMentionMarker? = getSpanAt(newSelEnd)
            val selEndSpanStart = getText()?.getSpanStart(endSpan) ?: 0
            if (selEndSpanStart < newSelEnd && newSelEnd < (getText()?.getSpanEnd(endSpan) ?: 0)) {
                // Expand selection end so it includes end of span
                newSelEnd = getText()?.getSpanEnd(endSpan) ?: 0
                setSelectionCalled = true
            }
            if (setSelectionCalled) {
                // setSelection reports the widened range itself, so the original one is not reported.
                setSelection(newSelStart, newSelEnd)
                superCalled = true
            }
        }
        if (!superCalled) super.onSelectionChanged(selStart, selEnd)
    }

    companion object {
        fun extractMention(messageEditText: MentionEditText, s: CharSequence, startIndex: Boolean): String? {
            messageEditText.index = messageEditText.selectionEnd
            var userPostMessage = ""
            // With no selection (-1), or a cursor beyond s, the prefix stays empty, lastIndexOf
            // gives -1 and null is returned; when startIndex is set, the range 0..index has
            // already been reported.
            if (messageEditText.index != -1 && s.toString().length >= messageEditText.index) {
                userPostMessage = s.toString().substring(0, messageEditText.index)
            }
            val lastIndexOfPost: Int = userPostMessage.lastIndexOf("@")

            if (startIndex) {
                messageEditText.callBacks.setMentionStartandEnd(lastIndexOfPost + 1, messageEditText.index)
            }
            // An @ at index 0 needs no preceding space; the check reads the field's own text
            // rather than s, so both are expected to hold the same content.
            if (lastIndexOfPost > 0) {
                if (messageEditText.getText()?.get(lastIndexOfPost - 1).toString() != " ") {
                    if (messageEditText.getText()?.get(lastIndexOfPost - 1).toString() != "\n") {
                        return null
                    }
                }
            }

            if (lastIndexOfPost != -1) {
                val undeletedPeople: Array<DefaultMentionSpan>?
                val deletedPeople: Array<DefaultMentionMarker>?
                if (lastIndexOfPost >= 0) {
                    undeletedPeople = messageEditText.getText()?.getSpans(
                        lastIndexOfPost, messageEditText.index,
                        DefaultMentionSpan::class.java
                    )
                    deletedPeople = messageEditText.getText()?.getSpans(
                        lastIndexOfPost, messageEditText.index,
                        DefaultMentionMarker::class.java
                    )
                } else {
                    undeletedPeople = null
                    deletedPeople = null
                }
                // A span of either kind between the trigger and the cursor means the @ belongs to
                // a mention already inserted.
                if ((deletedPeople != null && deletedPeople.isNotEmpty()) || (undeletedPeople != null && undeletedPeople.isNotEmpty())) {
                    return null
                }
                val mention =
                    messageEditText.text?.subSequence(
                        lastIndexOfPost + 1,
                        messageEditText.index
                    ).toString()
                messageEditText.callBacks
                    .setMentionStartandEnd(lastIndexOfPost + 1, messageEditText.index)
                return mention
            }
            return null
        }

        /**
         * Works like extractMention but for #, with no check on the preceding character, so "a#b"
         * still yields "b"; ranges go to setHashStartandEnd.
         */
        fun extractHashtag(messageEditText: MentionEditText, s: CharSequence, startIndex: Boolean): String? {
            messageEditText.index = messageEditText.selectionEnd
            var userPostMessage = ""
            if (messageEditText.index != -1 && s.toString().length >= messageEditText.index) {
                userPostMessage = s.toString().substring(0, messageEditText.index)
            }
            val lastIndexOfPost: Int = userPostMessage.lastIndexOf("#")

            if (startIndex) {
                messageEditText.callBacks.setHashStartandEnd(lastIndexOfPost + 1, messageEditText.index)
            }

            if (lastIndexOfPost != -1) {
                val undeletedPeople: Array<DefaultMentionSpan>?
                val deletedPeople: Array<DefaultMentionMarker>?
                if (lastIndexOfPost >= 0) {
                    undeletedPeople = messageEditText.getText()?.getSpans(
                        lastIndexOfPost, messageEditText.index,
                        DefaultMentionSpan::class.java
                    )
                    deletedPeople = messageEditText.getText()?.getSpans(
                        lastIndexOfPost, messageEditText.index,
                        DefaultMentionMarker::class.java
                    )
                } else {
                    undeletedPeople = null
                    deletedPeople = null
                }
                if ((deletedPeople != null && deletedPeople.isNotEmpty()) || (undeletedPeople != null && undeletedPeople.isNotEmpty())) {
                    return null
                }
                val mention =
                    messageEditText.text?.subSequence(
                        lastIndexOfPost + 1,
                        messageEditText.index
                    ).toString()
                messageEditText.callBacks
                    .setHashStartandEnd(lastIndexOfPost + 1, messageEditText.index)
                return mention
            }
            return null
        }

        /**
         * Also stores the cursor end in index; returns -1 when the cursor is unset or beyond
         * messageQuery.
         */
        fun findTriggerIndex(mentionEditText: MentionEditText, messageQuery: String): Int {
            mentionEditText.index = mentionEditText.selectionEnd
            var userPostMessage = ""
            if (mentionEditText.index != -1 && messageQuery.length >= mentionEditText.index) {
                userPostMessage = messageQuery.substring(0, mentionEditText.index)
            }
            val lastIndexOfMention: Int = userPostMessage.lastIndexOf("@")
            val lastIndexOfHash: Int = userPostMessage.lastIndexOf("#")
            // The later trigger wins: "@ann #to" with the cursor at 8 gives 5, the #, and -1 means
            // neither is present.
            return if (lastIndexOfHash >= lastIndexOfMention) lastIndexOfHash else lastIndexOfMention
        }

        /**
         * atIndex is the position just after the trigger. The result is true only when the
         * character before atIndex equals trigger and sits at the start or after a space or
         * newline. "hi @" with atIndex 4 is true, "hi@" with atIndex 3 is false, and a null
         * trigger is false.
         */
        fun isValidTriggerPosition(
            mentionEditText: MentionEditText,
            messageQuery: String,
            atIndex: Int,
            trigger: String?
        ): Boolean {
            var validPosition = true
            // Empty text, an atIndex of 0 or less, or an atIndex past the end is rejected before
            // any character is read.
            if (messageQuery.isEmpty() || atIndex <= 0 || messageQuery.length < atIndex) return false

            // the character just before atIndex has to be the trigger
            if (messageQuery[atIndex - 1].toString() == trigger
            ) {
                if (messageQuery.length > atIndex + 1 && messageQuery[atIndex - 1]
                        .toString() == " " && messageQuery[atIndex - 1].toString() == "\n"
                ) {
                    validPosition = false
                }
                // the trigger follows a non-whitespace character
                if (atIndex - 2 >= 0 && messageQuery.length > 1 && messageQuery.length >= atIndex && messageQuery[atIndex - 2]
                        .toString() != " " && messageQuery[atIndex - 2].toString() != "\n"
                ) {
                    validPosition = false
                }
            } else {
                validPosition = false
            }
            return validPosition
        }
    }
}
