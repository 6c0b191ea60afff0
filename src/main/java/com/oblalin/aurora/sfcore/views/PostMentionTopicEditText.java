/*
 * An EditText for composing posts with @mentions and #topics. While the user types,
 * getMentionQuery and getHashtagQuery take the text between the last trigger character and the
 * cursor. They check that no MentionSpan or DataHolder span already covers it, then report its
 * range to the host through MentionCallbacks; findLastTriggerIndex and isMentionTrigger decide
 * which trigger is active. updateMentionSpans rewrites each MentionSpan's text to its mentionId,
 * and onSelectionChanged keeps the cursor and any selection from splitting a mention. The static
 * helpers each overwrite the shared selectionEnd field with the current cursor end, and the input
 * connection is set up to accept committed images.
 */
package com.oblalin.aurora.sfcore.views;

import app.mention.MentionSpan;
import app.holder.DataHolder;
import app.text.TextViewHelper;
import app.util.ExpandableTextHelper;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;

import media.loader.ContentCommitListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drawable.DrawableUtils;

public class PostMentionTopicEditText extends AppCompatEditText {

    /**
     * Held as a raw List so it can take the List<AuthoredBy> passed to setUserMentionedList and be
     * handed back unchecked by getUserMentionedList.
     */
    public List userMentionedList = new ArrayList<>();
    /**
     * Cursor end recorded by findLastTriggerIndex, getMentionQuery and getHashtagQuery each time
     * one of them runs; it stays -1 until the first such call.
     */
    public int selectionEnd = -1;
    public ExpandableTextHelper textHelper;
    public int triggerIndex;
    /** Cursor end at the last deletion, read by the mention watcher; -1 until then. */
    public int lastSelectionEnd = -1;
    /**
     * Must be assigned before getMentionQuery or getHashtagQuery runs with isContinueLayout true
     * or finds a query, because both dereference it without a null check.
     */
    public MentionCallbacks mentionCallbacks;
    /**
     * This class only stores and returns these String-to-Integer maps; the setters swap in the
     * given map instead of copying into the existing one.
     */
    public Map<String, Integer> topicsMap = new HashMap<>();
    public Map<String, Integer> mentionsMap = new HashMap<>();
    public int mentionLength = 0;
    public boolean spanEdited = false;
    public MentionTextWatcher mentionWatcher;

    public PostMentionTopicEditText(Context context) {
        super(context);
    }

    public PostMentionTopicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostMentionTopicEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static int findLastTriggerIndex(PostMentionTopicEditText editText, String editableStr) {
        int indexOfLastAt, indexOfLastHash, last = 0;
        String fullfilledString = "";
        editText.selectionEnd = editText.getSelectionEnd();
        if (editText.selectionEnd != -1 && editableStr.toString().length() >= editText.selectionEnd)
            fullfilledString = editableStr.substring(0, editText.selectionEnd);
        indexOfLastAt = fullfilledString.toString().lastIndexOf("@");
        indexOfLastHash = fullfilledString.lastIndexOf("#");
        if (indexOfLastHash >= indexOfLastAt)
            last = indexOfLastHash;
        else
            last = indexOfLastAt;
        return last;
    }

    /**
     * True only when the character just before start equals trigger and that character is either
     * first in text or follows a space or line break. The two branches split on whether text
     * continues past start or ends there, but both test the same boundary. For "hi @" with start
     * 4, '@' sits at 3 after a space, so the result is true; for "hi@" with start 3, '@' follows
     * 'i', so it is false.
     */
    public static boolean isMentionTrigger(PostMentionTopicEditText editText, String text, int start, String trigger) {
        if (text.length() != 0 && start > 0 && text.length() >= start && Character.toString(text.charAt(start - 1)).equals(trigger)) {
            if ((text.length() > start && ((start - 2) < 0 || Character.toString(text.charAt(start - 2)).equals(" ") || Character.toString(text.charAt(start - 2)).equals("\n")))
                    || (((start - 2) < 0 || text.length() <= 1 || text.length() < start || Character.toString(text.charAt(start - 2)).equals(" ") || Character.toString(text.charAt(start - 2)).equals("\n")) && text.length() < (start + 1)))
                return true;
        }
        return false;
    }

    public void setLenghtOfMention(int len) {
        mentionLength = len;
    }

    public int getLenghtOfMention() {
        return mentionLength;
    }

    public static String getMentionQuery(PostMentionTopicEditText editText, CharSequence s, boolean isContinueLayout) {
        int indexOfLastTrigger;
        String fullfilledString = "";
        MentionSpan[] mySpans = null;
        DataHolder[] mySpanSplChar = null;
        editText.selectionEnd = editText.getSelectionEnd();
        if (editText.selectionEnd != -1 && s.toString().length() >= editText.selectionEnd)
            fullfilledString = s.toString().substring(0, editText.selectionEnd);
        indexOfLastTrigger = fullfilledString.toString().lastIndexOf("@");
        // With isContinueLayout the range is reported before any validation, so when no '@' is
        // found the reported start is 0 (-1 + 1).
        if (isContinueLayout)
            editText.mentionCallbacks.setMentionStartandEnd(indexOfLastTrigger + 1, editText.selectionEnd);
        // a trigger is only valid at the start or after a space or line break
        if (indexOfLastTrigger > 0 && !Character.toString(editText.getText().charAt(indexOfLastTrigger - 1)).equals(" ") && !Character.toString(editText.getText().charAt(indexOfLastTrigger - 1)).equals("\n")) {
            return null;
        } else {
            if (indexOfLastTrigger != -1) {
                if (indexOfLastTrigger >= 0) {
                    // A DataHolder or MentionSpan anywhere between the trigger and the cursor
                    // means this '@' already belongs to a finished mention, so no query is
                    // produced.
                    mySpanSplChar = editText.getText().getSpans(indexOfLastTrigger, editText.selectionEnd, DataHolder.class);
                    mySpans = editText.getText().getSpans(indexOfLastTrigger, editText.selectionEnd, MentionSpan.class);
                }
                if ((mySpans == null || mySpans.length == 0) && (mySpanSplChar == null || mySpanSplChar.length == 0)) {
                    String mentionPlace = editText.getText().subSequence(indexOfLastTrigger + 1, editText.selectionEnd).toString();
                    editText.mentionCallbacks.setMentionStartandEnd(indexOfLastTrigger + 1, editText.selectionEnd);
                    return mentionPlace;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Same search as getMentionQuery but for '#', and without the check on the preceding
     * character. "a#b" with the cursor at 3 yields "b" and reports (2, 3) through
     * setHashStartandEnd; as there, isContinueLayout reports before validation.
     */
    public static String getHashtagQuery(PostMentionTopicEditText editText, CharSequence s, boolean isContinueLayout) {
        int indexOfLastTrigger;
        String fullfilledString = "";
        MentionSpan[] mySpans = null;
        DataHolder[] mySpanSplChar = null;
        editText.selectionEnd = editText.getSelectionEnd();
        if (editText.selectionEnd != -1 && s.toString().length() >= editText.selectionEnd)
            fullfilledString = s.toString().substring(0, editText.selectionEnd);
        indexOfLastTrigger = fullfilledString.toString().lastIndexOf("#");
        if (isContinueLayout)
            editText.mentionCallbacks.setHashStartandEnd(indexOfLastTrigger + 1, editText.selectionEnd);
        if (indexOfLastTrigger != -1) {
            if (indexOfLastTrigger >= 0) {
                mySpanSplChar = editText.getText().getSpans(indexOfLastTrigger, editText.selectionEnd, DataHolder.class);
                mySpans = editText.getText().getSpans(indexOfLastTrigger, editText.selectionEnd, MentionSpan.class);
            }
            if ((mySpans == null || mySpans.length == 0) && (mySpanSplChar == null || mySpanSplChar.length == 0)) {
                String textNeeded = editText.getText().subSequence(indexOfLastTrigger + 1, editText.selectionEnd).toString();
                editText.mentionCallbacks.setHashStartandEnd(indexOfLastTrigger + 1, editText.selectionEnd);
                return textNeeded;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /** The reply screen's name for {@link #updateMentionSpans}. */
    public final void refreshSpans(Editable text) {
        updateMentionSpans(text);
    }

    /**
     * Brings each MentionSpan's covered text back in line with its mentionId. A span whose trimmed
     * text already matches its trimmed mentionId is left alone; any other span has its text
     * replaced by the mentionId and is reattached over the new text. The cursor is read from this
     * view, so text is expected to be this view's own Editable.
     */
    public final void updateMentionSpans(Editable text) {
        if (text != null && !text.toString().isEmpty()) {
            int cleanedLength = text.length();
            MentionSpan[] spans = text.getSpans(0, cleanedLength, MentionSpan.class);

            for (MentionSpan span : spans) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                String content = text.subSequence(start, end).toString().trim();
                String displayName = span.mentionId.trim();

                if (!displayName.equals(content)) {
                    if (start >= 0 && start < end && end <= text.length()) {


                        // Only a cursor past the mention's end is moved, and it keeps its distance
                        // from the mention. Example: span "@jo" at 0..3, mentionId "John", cursor
                        // at 5: diff is 2, the text becomes "John..." and the cursor goes to 0 + 4
                        // + 2 = 6, provided that fits the new length.
                        int newPosition = getSelectionStart();
                        int mentionEnd = end;
                        int diff = newPosition - mentionEnd;
                        text.removeSpan(span); // 1(remove mention span from content)

                        // 2(replace mention from content index to mention span lenght with dynamic name) replace @5 to (char_amount) with x
                        text.replace(start, end, displayName);
                        if (diff > 0) {
                            if (start + displayName.length() + diff <= text.length()) {
                                Selection.setSelection(text, start + displayName.length() + diff);
                            }
                        }


                        // 3(build mention span with dynamic name) add mention span in content from start index to end index
                        if (displayName.length() > 0) {
                            // EXCLUSIVE_INCLUSIVE lets characters typed right at the mention's end
                            // join the span, while text inserted at its start stays outside. An
                            // empty mentionId leaves the old text deleted and the span not
                            // reattached.
                            text.setSpan(span, start, start + displayName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                }
            }
        }
    }


    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // The superclass fills editorInfo first; the image MIME types are then declared on it, and
        // the resulting connection is wrapped with a ContentCommitListener built for this view.
        final InputConnection ic = super.onCreateInputConnection(editorInfo);
        // Set the acceptable content types, including images in PNG, GIF, and JPEG formats
        DrawableUtils.setMimeTypes(editorInfo, new String[]{"image/*", "image/png", "image/gif", "image/jpeg"});
        // Wrap the input connection and add a commit listener
        return TextViewHelper.wrapInputConnection(ic, editorInfo, new ContentCommitListener(this));
    }


    public void setTopicsMap(Map<String, Integer> topicsMap) {
        this.topicsMap = topicsMap;
    }

    public Map<String, Integer> getTopicsMap() {
        return topicsMap;
    }

    public void setMentionsMap(Map<String, Integer> mentionsMap) {
        this.mentionsMap = mentionsMap;
    }

    public Map<String, Integer> getMentionsMap() {
        return mentionsMap;
    }

    public void setUserMentionedList(List<AuthoredBy> userMentionedList) {
        this.userMentionedList = userMentionedList;
    }

    public List<AuthoredBy> getUserMentionedList() {
        return userMentionedList;
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        // Collapsed cursor: if it lands strictly inside a span, for instance at 5 in a span
        // covering 3..8, it is moved to 8, while positions 3 and 8 are left alone. The moved case
        // skips super because setSelection fires this method again with the cursor at 8, where it
        // runs normally.
        if (selStart == selEnd) {
            Editable editable = getText();
            boolean hasSpanBeenTouched = false;
            if (editable != null) {
                MentionSpan[] spans = editable.getSpans(0, editable.length(), MentionSpan.class);
                MentionSpan[] links = editable.getSpans(selStart, selStart, MentionSpan.class);
                if (links.length != 0) {
                    MentionSpan link = links[0];
                    int spanStart = editable.getSpanStart(link);
                    int spanEnd = editable.getSpanEnd(link);
                    if ((selStart > spanStart) && (selStart < spanEnd)) {
                        super.setSelection(spanEnd);
                        hasSpanBeenTouched = true;
                    }
                }
            }

            if (!hasSpanBeenTouched) {
                super.onSelectionChanged(selStart, selEnd);
            }
            return;

        }

        // Range selection: each end that falls strictly inside a span is widened to that span's
        // edge, so a selection of 5..12 over a span at 3..8 becomes 3..12, and both ends can widen
        // at once. super still receives the original values; the setSelection call reports the
        // widened ones.
        Editable editable = getText();
        boolean hasSpanBeenTouched = false;

        MentionSpan[] startSpans = getText().getSpans(selStart, selStart, MentionSpan.class);
        MentionSpan[] endSpans = getText().getSpans(selEnd, selEnd, MentionSpan.class);
        int newStartSelection = selStart;
        int newEndSelection = selEnd;
        MentionSpan startSpan = null, endSpan = null;
        if (startSpans != null && startSpans.length > 0) {
            startSpan = startSpans[0];
        }
        if (endSpans != null && endSpans.length > 0) {
            endSpan = endSpans[0];
        }
        if ((getText().getSpanStart(startSpan) < selStart) && (selStart < getText().getSpanEnd(startSpan))) {
            newStartSelection = getText().getSpanStart(startSpan);
            hasSpanBeenTouched = true;
        }
        if ((getText().getSpanStart(endSpan) < selEnd) && (selEnd < getText().getSpanEnd(endSpan))) {
            newEndSelection = getText().getSpanEnd(endSpan);
            hasSpanBeenTouched = true;
        }
        if (hasSpanBeenTouched) {
            setSelection(newStartSelection, newEndSelection);
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * Implemented by whatever assigns mentionCallbacks. This class itself calls only
     * setMentionStartandEnd and setHashStartandEnd, passing the index just after the trigger and
     * the cursor end.
     */
    public interface MentionCallbacks {
        void hideMentionLayout();

        void getMentionedData(String data, boolean is_topic);

        void setMentionStartandEnd(int mentionStartIndex, int mentionEndIndex);

        void setHashStartandEnd(int hashStartIndex, int hashEndIndex);

        // mentioning
        void getMentionedTopic(String topic, boolean isReset);

        void increaseBottomMargin(int scrollCount);
    }

}
