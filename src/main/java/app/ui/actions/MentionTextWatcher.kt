/*
 * Keeps mention and topic spans consistent while the user edits one of three mention-capable text
 * fields, and reports the mention or topic being typed through the field's callbacks. The mode
 * picks the type that editText is cast to: 0 for the commons field, 1 for the sf field, any other
 * value for the zeus field. Each branch runs the same steps against its own span classes and
 * static helpers. Before a change, the text length is saved and mention spans between the last
 * trigger and the cursor are wrapped in temporary spans. During the change, the margin, the
 * suggestion layout and the callbacks are updated; after it, wrappers are unwrapped and a partly
 * deleted mention is removed. Each field's mention flag is shared by all three callbacks, and
 * afterTextChanged sets it while it edits the text so the nested callbacks caused by its own edits
 * skip their work.
 */
package app.ui.actions

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.oblalin.aurora.commons.views.mentionAndTopic.MentionEditText as CommonsMentionEditText
import com.oblalin.aurora.sfcore.views.MentionEditText as SfMentionEditText
import com.oblalin.aurora.zeus.views.MentionEditText
import crash.CrashReporter
import app.holder.HolderRef
import logging.ErrorLogger
import mention.MentionClickSpan
import app.mention.MentionSpan
import mentions.DefaultMentionMarker
import app.holder2.DefaultMentionSpan
import kotlin.math.min

/**
 * editText must be an instance of the field type that mode selects, or the cast in each callback
 * throws ClassCastException on the first edit.
 */
class MentionTextWatcher(val editText: AppCompatEditText, val mode: Int) : TextWatcher {
    /**
     * Works only while the field's mention flag is false, so it does nothing during
     * afterTextChanged's own edits.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {
                val feedText = editText as CommonsMentionEditText
                if (!feedText.mentionEnabled) {
                    // Saves the length before the change; afterTextChanged treats a saved value
                    // larger than the new length as text having been removed.
                    feedText.mentionIndex = s.length
                    // The cursor position before the edit; the span search below looks for a
                    // mention ending exactly here.
                    val end = feedText.selectionStart
                    // Scans all mention spans and keeps the first whose end equals the cursor, or
                    // null when no mention ends there.
                    val mentionSpanAtSelection = feedText.text
                            ?.getSpans(0, feedText.length(), MentionClickSpan::class.java)
                            ?.firstOrNull { feedText.text?.getSpanEnd(it) == end }

                    // Skips wrapping when the edit removes one character net right after a
                    // mention. For example, backspace gives count 1 and after 0, so 1 == 0 + 1
                    // holds, while typing a letter gives count 0 and after 1, which does not.
                    if (!((count == after + 1) && mentionSpanAtSelection != null)) {
                        // Spans overlapping the range from the last trigger index to the cursor
                        // are the ones that the coming edit may change.
                        val atOffset = CommonsMentionEditText.lastTriggerIndex(feedText, s.toString())
                        val offset = feedText.selectionStart
                        val txt = feedText.text as Editable?
                        txt?.getSpans(atOffset, offset, MentionClickSpan::class.java)?.forEach { span ->
                            val start = txt.getSpanStart(span)
                            val end = txt.getSpanEnd(span)
                            // The wrapper is attached over the same start and end before the
                            // original span is removed, and afterTextChanged later reattaches the
                            // original through the wrapper's holder.
                            txt.setSpan(HolderWrapper(span), start, end, 34)
                            txt.removeSpan(span)
                        }
                    }
                }
            }
            1 -> {
                val ret = editText as SfMentionEditText
                // Same steps as mode 0, with mentionActive as the flag and mentionOffset as the
                // saved length.
                if (!ret.mentionActive) {
                    ret.mentionOffset = s.length
                    val selectionEnd = ret.selectionStart
                    val mentionSpanAtSelection = ret.text?.getSpans(0, ret.length(), MentionSpan::class.java)?.find {
                        ret.text?.getSpanEnd(it) == selectionEnd
                    }

                    // Same one-character-deletion rule as mode 0, tested against MentionSpan.
                    if (!((count == after + 1) && mentionSpanAtSelection != null)) {
                        // For this field, findMentionTriggerIndex supplies the start of the range
                        // whose spans get wrapped.
                        val atOffset = SfMentionEditText.findMentionTriggerIndex(ret, s.toString())
                        val offset = ret.selectionStart
                        val txt = ret.text as Editable?
                        txt?.getSpans(atOffset, offset, MentionSpan::class.java)?.forEach { span ->
                            val start = txt.getSpanStart(span)
                            val end = txt.getSpanEnd(span)
                            // HolderRef wraps the MentionSpan; afterTextChanged reads its holder
                            // back.
                            txt.setSpan(HolderRef(span), start, end, 34)
                            txt.removeSpan(span)
                        }
                    }
                }
            }
            else -> {
                val met = editText as MentionEditText
                // Same steps as mode 0, using DefaultMentionMarker spans and the zeus field's
                // static helpers.
                if (!met.mentionEnabled) {
                    met.mentionIndex = s.length
                    val end = met.selectionStart
                    val mentionSpanAtSelection = met.text
                            ?.getSpans(0, met.length(), DefaultMentionMarker::class.java)
                            ?.firstOrNull { met.text?.getSpanEnd(it) == end }

                    // True for a net one-character deletion directly after a mention span, as in
                    // the mode 0 example.
                    val deletingWholeMentionKey = count == after + 1 && mentionSpanAtSelection != null
                    if (!deletingWholeMentionKey) {
                        val mentionTriggerStart = MentionEditText.findTriggerIndex(met, s.toString())
                        val selectionEnd = met.selectionStart
                        val editableText = met.text as Editable?
                        editableText?.getSpans(mentionTriggerStart, selectionEnd, DefaultMentionMarker::class.java)?.forEach { span ->
                            val start1 = editableText.getSpanStart(span)
                            val end1 = editableText.getSpanEnd(span)
                            // DefaultMentionSpan wraps the marker until normalizeMentionSpans
                            // restores it.
                            editableText.setSpan(DefaultMentionSpan(span), start1, end1, 34)
                            editableText.removeSpan(span)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after the text has changed but before afterTextChanged. While the mention flag is false
     * it resizes the bottom margin and decides which suggestion callback, if any, to fire.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                val feedText = editText as CommonsMentionEditText
                if (!feedText.mentionEnabled && s is Editable) {
                    // Clears the whole field when non-blank text is exactly one character shorter
                    // than the stored mention length. For example, lengthOfMention 8 and a text
                    // length of 7 empties the text and resets the length to 0.
                    if (s.toString().trim { it <= ' ' }.isNotEmpty() && feedText.lengthOfMention > 0 && feedText.text?.length == feedText.lengthOfMention - 1) {
                        feedText.setText("")
                        feedText.lengthOfMention = 0
                    }
                    // Maps the line count to a margin value, with 5 or more lines sharing the
                    // largest one; a count of 0 or less makes no call.
                    when (feedText.lineCount) {
                        1 -> feedText.callBacks.increaseBottomMargin(49)
                        2 -> feedText.callBacks.increaseBottomMargin(58)
                        3 -> feedText.callBacks.increaseBottomMargin(73)
                        4 -> feedText.callBacks.increaseBottomMargin(86)
                        else -> if (feedText.lineCount >= 5) {
                            feedText.callBacks.increaseBottomMargin(103)
                        }
                    }
                    // Hides the suggestions when the last trigger index equals the selection end.
                    if (CommonsMentionEditText.lastTriggerIndex(feedText, s.toString()) == feedText.selectionEnd) {
                        feedText.callBacks.hideMentionLayout()
                    }
                    // Both checks use the same text and selection end; when both are true, the "@"
                    // branch wins because it is tested first.
                    val atRemoved = CommonsMentionEditText.isTriggerAt(feedText, s.toString(), feedText.selectionEnd, "@")
                    val hashContained = CommonsMentionEditText.isTriggerAt(feedText, s.toString(), feedText.selectionEnd, "#")

                    if (atRemoved) {
                        // The extraction's return value is ignored here; the callback gets a
                        // single space and true.
                        CommonsMentionEditText.extractMention(feedText, s, true)
                        feedText.callBacks.getMentionedData(" ", true)
                    } else if (hashContained) {
                        CommonsMentionEditText.extractHashtag(feedText, s, true)
                        feedText.callBacks.getMentionedTopic("", true)
                    } else {
                        // Both payloads are extracted before either is used, and a mention payload
                        // takes precedence over a topic payload.
                        val mentionPayload = CommonsMentionEditText.extractMention(feedText, s, false)
                        val topicPayload = CommonsMentionEditText.extractHashtag(feedText, s, false)
                        // The trim lambda strips spaces and control characters, so a payload of
                        // whitespace alone counts as empty and falls through to the topic check.
                        if (mentionPayload?.trim { it <= ' ' }?.isNotEmpty() == true) {
                            feedText.callBacks.getMentionedData(mentionPayload, false)
                        } else if (!topicPayload.isNullOrEmpty()) {
                            feedText.callBacks.getMentionedTopic(topicPayload, false)
                        } else {
                            // With neither payload present, the suggestion layout is hidden.
                            feedText.callBacks.hideMentionLayout()
                        }
                    }
                }
            }
            1 -> {
                val ret2 = editText as SfMentionEditText
                // Same flow as mode 0, using mentionActive and the sf field's static helpers.
                if (!ret2.mentionActive && s is Editable) {
                    if (s.toString().trim { it <= ' ' }.isNotEmpty() && ret2.lengthOfMention > 0 && ret2.text?.length == ret2.lengthOfMention - 1) {
                        ret2.setText("")
                        ret2.lengthOfMention = 0
                    }
                    when (ret2.lineCount) {
                        1 -> ret2.callBacks.increaseBottomMargin(49)
                        2 -> ret2.callBacks.increaseBottomMargin(58)
                        3 -> ret2.callBacks.increaseBottomMargin(73)
                        4 -> ret2.callBacks.increaseBottomMargin(86)
                        else -> if (ret2.lineCount >= 5) {
                            ret2.callBacks.increaseBottomMargin(103)
                        }
                    }
                    if (SfMentionEditText.findMentionTriggerIndex(ret2, s.toString()) == ret2.selectionEnd) {
                        ret2.callBacks.hideMentionLayout()
                    }
                    // isValidTrigger plays the role of isTriggerAt from mode 0, with "@" checked
                    // before "#".
                    val atRemoved2 = SfMentionEditText.isValidTrigger(ret2, s.toString(), ret2.selectionEnd, "@")
                    val hashContained2 = SfMentionEditText.isValidTrigger(ret2, s.toString(), ret2.selectionEnd, "#")

                    if (atRemoved2) {
                        SfMentionEditText.extractMention(ret2, s, true)
                        ret2.callBacks.getMentionedData(" ", true)
                    } else if (hashContained2) {
                        SfMentionEditText.extractHashtag(ret2, s, true)
                        ret2.callBacks.getMentionedTopic("", true)
                    } else {
                        val mentionPayload2 = SfMentionEditText.extractMention(ret2, s, false)
                        val topicPayload2 = SfMentionEditText.extractHashtag(ret2, s, false)

                        if (mentionPayload2?.trim { it <= ' ' }?.isNotEmpty() == true) {
                            ret2.callBacks.getMentionedData(mentionPayload2, false)
                        } else if (!topicPayload2.isNullOrEmpty()) {
                            ret2.callBacks.getMentionedTopic(topicPayload2, false)
                        } else {
                            ret2.callBacks.hideMentionLayout()
                        }
                    }
                }
            }
            else -> {
                val met = editText as MentionEditText
                // Same flow as mode 0, using the zeus field's static helpers.
                if (!met.mentionEnabled && s is Editable) {
                    if (s.toString().trim { it <= ' ' }.isNotEmpty() && met.lengthOfMention > 0 && met.text?.length == met.lengthOfMention - 1) {
                        met.setText("")
                        met.lengthOfMention = 0
                    }
                    when (met.lineCount) {
                        1 -> met.callBacks.increaseBottomMargin(49)
                        2 -> met.callBacks.increaseBottomMargin(58)
                        3 -> met.callBacks.increaseBottomMargin(73)
                        4 -> met.callBacks.increaseBottomMargin(86)
                        else -> if (met.lineCount >= 5) {
                            met.callBacks.increaseBottomMargin(103)
                        }
                    }
                    if (MentionEditText.findTriggerIndex(met, s.toString()) == met.selectionEnd) {
                        met.callBacks.hideMentionLayout()
                    }
                    // isValidTriggerPosition decides the trigger branch here, and "@" has priority
                    // over "#".
                    val atRemoved = MentionEditText.isValidTriggerPosition(met, s.toString(), met.selectionEnd, "@")
                    val hashContained = MentionEditText.isValidTriggerPosition(met, s.toString(), met.selectionEnd, "#")
                    if (atRemoved) {
                        MentionEditText.extractMention(met, s, true)
                        met.callBacks.getMentionedData(" ", true)
                    } else if (hashContained) {
                        MentionEditText.extractHashtag(met, s, true)
                        met.callBacks.getMentionedTopic("", true)
                    } else {
                        val mentionPayload = MentionEditText.extractMention(met, s, false)
                        val topicPayload = MentionEditText.extractHashtag(met, s, false)

                        if (mentionPayload?.trim { it <= ' ' }?.isNotEmpty() == true) {
                            met.callBacks.getMentionedData(mentionPayload, false)
                        } else if (!topicPayload.isNullOrEmpty()) {
                            met.callBacks.getMentionedTopic(topicPayload, false)
                        } else {
                            met.callBacks.hideMentionLayout()
                        }
                    }
                }
            }
        }
    }

    /**
     * Trim and convert mention spans.
     */
    override fun afterTextChanged(s: Editable) {
        // Modes 0 and 1 are handled inline, and every other mode goes to normalizeMentionSpans,
        // which follows the same steps.
        when (mode) {
            0 -> {
                val feedText = editText as CommonsMentionEditText
                // Needs both a cleared flag and non-null field text before doing anything.
                if (!feedText.mentionEnabled && feedText.text != null) {
                    // Set before any replace call, because replace re-enters this watcher and the
                    // nested callbacks must see the flag set and skip.
                    feedText.mentionEnabled = true
                    // convert Metions type Span
                    s.getSpans(0, s.length, HolderWrapper::class.java).forEach { span ->
                        val start = s.getSpanStart(span)
                        // Mode 0 uses displayName untrimmed, while the other modes trim their
                        // text.
                        val mentionText = span.holder.displayName
                        // Rewrites the wrapped range with the mention text, clamped to the text
                        // end. For example, a wrapper at 5 with "@ann" (4 chars) in a 7-char text
                        // replaces 5..7 and grows the text to 9, and the span then covers 5..9.
                        s.replace(start, min(start + mentionText.length, s.length), mentionText)
                        val end = start + mentionText.length
                        // Exclusive-exclusive, so characters typed at either edge of the restored
                        // mention stay outside it.
                        s.setSpan(span.holder, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        s.removeSpan(span)
                    }

                    // Deletion handling needs all of these: the text shrank since
                    // beforeTextChanged, it is non-empty, at least one mention is recorded, and a
                    // trigger was found.
                    if (feedText.mentionIndex > s.length && s.toString().isNotEmpty() && feedText.userMentionedList.isNotEmpty()
                            && CommonsMentionEditText.lastTriggerIndex(feedText, s.toString()) >= 0) {
                        val triggerIndex = CommonsMentionEditText.lastTriggerIndex(feedText, s.toString())
                        feedText.currentSelectionEnd = feedText.selectionEnd
                        // The text up to the cursor, or empty when the selection is -1 or lies
                        // past the text end, which skips the removal.
                        val searchEntered = if (feedText.currentSelectionEnd != -1 && s.toString().length >= feedText.currentSelectionEnd) s.toString().substring(0, feedText.currentSelectionEnd) else ""
                        if (searchEntered.isNotEmpty()) {
                            // The characters after the last trigger up to the cursor, matched
                            // against each recorded entry below.
                            val searchMetion = searchEntered.substring(CommonsMentionEditText.lastTriggerIndex(feedText, s.toString()) + 1)
                            // The trigger character itself, used later to pick the mentions or
                            // topics map.
                            val trigger = searchEntered.substring(triggerIndex, triggerIndex + 1)
                            try {
                                // When several entries match, list order decides which single
                                // entry is removed.
                                val rm = feedText.userMentionedList.firstOrNull { searchMetion.contains(it.nameToRemove) }
                                if (rm != null) {
                                    // The removal range is the entry's name length counted back
                                    // from the cursor. For example, a cursor at 10 with a 4-char
                                    // name gives start 6 and end 10.
                                    val start = searchEntered.length - rm.name.length
                                    val end = searchEntered.length

                                    // Spans overlapping start..end are collected first and removed
                                    // next.
                                    val span = feedText.text?.getSpans(start, end, MentionClickSpan::class.java)
                                    feedText.text?.getSpans(0, feedText.text?.length ?: 0, MentionClickSpan::class.java)
                                    span?.forEach { feedText.text?.removeSpan(it) }
                                    feedText.text?.getSpans(0, feedText.text?.length ?: 0, MentionClickSpan::class.java)

                                    // Passes an empty string for start + 1 to end; nothing is
                                    // called when connectionWrapper is null.
                                    feedText.connectionWrapper?.setFormattedText(feedText, "", start + 1, end)
                                    // List minus builds a new list without the first occurrence of
                                    // rm and assigns it back.
                                    feedText.userMentionedList = feedText.userMentionedList - rm
                                    if (trigger.toString().startsWith("@")) {
                                        // The map entry is dropped only when the stored count is
                                        // exactly 1.
                                        if ((feedText.mentionsMap[rm.name] != null) && (feedText.mentionsMap[rm.name] == 1)) {
                                            feedText.mentionsMap.remove(rm.name)
                                        } else {
                                            // mapCount
                                            feedText.mentionsMap[rm.name]?.toInt()
                                        }
                                    } else if (trigger.toString().startsWith("#")) {
                                        if ((feedText.topicsMap[rm.name] != null) && (feedText.topicsMap[rm.name] == 1)) {
                                            feedText.topicsMap.remove(rm.name)
                                        } else {
                                            // mapCount
                                            feedText.topicsMap[rm.name]?.toInt()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception from the removal is logged and printed, and
                                // finally still clears the flag.
                                ErrorLogger.logException(e)
                                e.printStackTrace()
                            } finally {
                                feedText.mentionEnabled = false
                            }
                        }
                    } else {
                        // Without a deletion to handle, the field trims its mention spans instead.
                        feedText.trimMentionSpans(feedText.text)
                    }

                    // Also clears the flag on the paths that never reach the finally block, such
                    // as an empty searchEntered.
                    feedText.mentionEnabled = false
                }
            }
            1 -> {
                val ret = editText as SfMentionEditText
                if (!ret.mentionActive && ret.text != null) {
                    ret.mentionActive = true
                    s.getSpans(0, s.length, HolderRef::class.java).forEach { span ->
                        val start = s.getSpanStart(span)
                        // The restored text in mode 1 is the holder's trimmed mentionId.
                        val mentionText = span.holder.mentionId.trim()
                        s.replace(start, min(start + mentionText.length, s.length), mentionText)
                        val end = start + mentionText.length
                        s.setSpan(span.holder, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        s.removeSpan(span)
                    }

                    // Same deletion conditions as mode 0, using mentionOffset as the pre-change
                    // length.
                    if (ret.mentionOffset > s.length && s.toString().isNotEmpty() && ret.userMentionedList.isNotEmpty()
                            && SfMentionEditText.findMentionTriggerIndex(ret, s.toString()) >= 0) {
                        val triggerIndex = SfMentionEditText.findMentionTriggerIndex(ret, s.toString())
                        // Stores the selection end on the field as lastSelectionEnd before it is
                        // used to cut searchEntered.
                        ret.lastSelectionEnd = ret.selectionEnd
                        val searchEntered = if (ret.lastSelectionEnd != -1 && s.toString().length >= ret.lastSelectionEnd) s.toString().substring(0, ret.lastSelectionEnd) else ""
                        if (searchEntered.isNotEmpty()) {
                            val searchMetion = searchEntered.substring(SfMentionEditText.findMentionTriggerIndex(ret, s.toString()) + 1)
                            val trigger = searchEntered.substring(triggerIndex, triggerIndex + 1)
                            try {
                                val rm = ret.userMentionedList.firstOrNull { searchMetion.contains(it.nameToRemove) }
                                if (rm != null) {
                                    val start = searchEntered.length - rm.name.length
                                    val end = searchEntered.length

                                    val SpanArr = ret.text?.getSpans(start, end, MentionSpan::class.java)
                                    ret.text?.getSpans(0, ret.text?.length ?: 0, MentionSpan::class.java)
                                    SpanArr?.forEach { ret.text?.removeSpan(it) }
                                    ret.text?.getSpans(0, ret.text?.length ?: 0, MentionSpan::class.java)

                                    // Passes an empty string for start + 1 to end to inputHandler;
                                    // skipped when inputHandler is null.
                                    ret.inputHandler?.insertHtml(ret, "", start + 1, end)
                                    // Reassigns a new list without rm, as in mode 0.
                                    ret.userMentionedList = ret.userMentionedList - rm
                                    if (trigger.startsWith("@")) {
                                        // Removes the mention count entry only when it equals 1.
                                        if ((ret.mentionsMap[rm.name] != null) && (ret.mentionsMap[rm.name] == 1)) {
                                            ret.mentionsMap.remove(rm.name)
                                        } else {
                                            // mapCount
                                            ret.mentionsMap[rm.name]
                                        }
                                    } else if (trigger.startsWith("#")) {
                                        if ((ret.topicsMap[rm.name] != null) && (ret.topicsMap[rm.name] == 1)) {
                                            ret.topicsMap.remove(rm.name)
                                        } else {
                                            // mapCount
                                            ret.topicsMap[rm.name]
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // The failure is logged through ErrorLogger and the flag is reset
                                // in finally.
                                ErrorLogger.logException(e)
                                e.printStackTrace()
                            } finally {
                                ret.mentionActive = false
                            }
                        }
                    } else {
                        // Trims mention spans when no removal conditions hold.
                        ret.trimMentionSpans(ret.text)
                    }

                    ret.mentionActive = false
                }
            }
            else -> normalizeMentionSpans(s)
        }
    }

    /**
     * The afterTextChanged steps for the zeus field. It returns at once while the flag is set or
     * the text is null, so its own replace calls cannot recurse into it.
     */
    private fun normalizeMentionSpans(editable: Editable) {
        val ret = editText as MentionEditText
        if (ret.mentionEnabled || ret.text == null) {
            return
        }
        // Raised before editing so that nested watcher callbacks skip their work.
        ret.mentionEnabled = true

        // convert Metions type Span
        editable.getSpans(0, editable.length, DefaultMentionSpan::class.java).forEach { span ->
            val start = editable.getSpanStart(span)
            // The holder's mentionText is trimmed before it is written back.
            val mentionText = span.holder.mentionText.trim()
            // Same clamped replacement as mode 0, so a range past the text end is cut at
            // editable.length.
            editable.replace(start, min(start + mentionText.length, editable.length), mentionText)
            val end = start + mentionText.length
            editable.setSpan(span.holder, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            editable.removeSpan(span)
        }

        // Runs removal only if the text shrank, is non-empty, has recorded mentions and contains a
        // trigger.
        if (ret.mentionIndex > editable.length && editable.toString().isNotEmpty() && ret.userMentionedList.isNotEmpty()
                && MentionEditText.findTriggerIndex(ret, editable.toString()) >= 0) {
            val triggerIndex = MentionEditText.findTriggerIndex(ret, editable.toString())
            ret.lastSelectionEnd = ret.selectionEnd
            // Empty when the selection is -1 or past the end, which skips the block below.
            val searchEntered = if (ret.lastSelectionEnd != -1 && editable.toString().length >= ret.lastSelectionEnd) editable.toString().substring(0, ret.lastSelectionEnd) else ""
            if (searchEntered.isNotEmpty()) {
                val searchMetion = searchEntered.substring(MentionEditText.findTriggerIndex(ret, editable.toString()) + 1)
                val trigger = searchEntered.substring(triggerIndex, triggerIndex + 1)
                try {
                    // The first recorded entry whose nameToRemove occurs after the trigger is the
                    // one removed.
                    val rm = ret.userMentionedList.firstOrNull { searchMetion.contains(it.nameToRemove) }
                    if (rm != null) {
                        // Counts back from the cursor by the name length, as in mode 0.
                        val start = searchEntered.length - rm.name.length
                        val end = searchEntered.length

                        val SpanArr = ret.text?.getSpans(start, end, DefaultMentionMarker::class.java)
                        ret.text?.getSpans(0, ret.text?.length ?: 0, DefaultMentionMarker::class.java)
                        SpanArr?.forEach { ret.text?.removeSpan(it) }
                        ret.text?.getSpans(0, ret.text?.length ?: 0, DefaultMentionMarker::class.java)

                        // Clears start + 1 to end through inputHandler when it is present.
                        ret.inputHandler?.insertHtml(ret, "", start + 1, end)
                        // Removes rm from userMentionedList in place, where the other modes assign
                        // a new list.
                        ret.userMentionedList.remove(rm)
                        if (trigger.startsWith("@")) {
                            // Deletes the count entry only when it is exactly 1.
                            if ((ret.mentionsMap[rm.name] != null) && (ret.mentionsMap[rm.name] == 1)) {
                                ret.mentionsMap.remove(rm.name)
                            } else {
                                // mapCount
                                ret.mentionsMap[rm.name]
                            }
                        } else if (trigger.startsWith("#")) {
                            if ((ret.topicsMap[rm.name] != null) && (ret.topicsMap[rm.name] == 1)) {
                                ret.topicsMap.remove(rm.name)
                            } else {
                                // mapCount
                                ret.topicsMap[rm.name]
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions here go to CrashReporter rather than ErrorLogger.
                    CrashReporter.recordException(e)
                    e.printStackTrace()
                } finally {
                    ret.mentionEnabled = false
                }
            }
        } else {
            // The fallback when no deletion is detected: the field trims whitespace from its
            // spans.
            ret.trimSpanWhitespace(ret.text)
        }

        // Clears the flag on every path that passed the early return.
        ret.mentionEnabled = false
    }
}
