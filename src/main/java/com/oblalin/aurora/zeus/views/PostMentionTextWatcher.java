package com.oblalin.aurora.zeus.views;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;

import java.util.Iterator;

import app.holder2.DefaultMentionSpan;
import logging.ExceptionLogger;
import mentions.DefaultMentionMarker;

/**
 * Keeps the mention and hashtag markers of a {@link PostMentionTopicEditText} consistent while the
 * user types, and asks the host (its MentionCallbacks) for suggestions. Markers near the cursor
 * are wrapped before a change and restored over their mention text after it; mentionActive stops
 * the watcher from reacting to its own edits.
 */
public final class PostMentionTextWatcher implements TextWatcher {
    public final PostMentionTopicEditText editText;

    public PostMentionTextWatcher(final PostMentionTopicEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence rawText, int start, int count, int after) {
        // Edits made by afterTextChanged itself start no new round of wrapping.
        if (editText.mentionActive) {
            return;
        }
        // The pre-edit length; afterTextChanged compares it with the new length to see a deletion.
        editText.mentionIndex = rawText.length();

        int cursor = editText.getSelectionStart();
        Spanned spanned = editText.getText();
        DefaultMentionMarker markerAtCursor = null;
        for (DefaultMentionMarker candidate : spanned.getSpans(0, editText.length(), DefaultMentionMarker.class)) {
            // Only a marker ending exactly at the cursor counts: a mention directly left of it.
            if (spanned.getSpanEnd(candidate) == cursor) {
                markerAtCursor = candidate;
                break;
            }
        }

        // One more character removed than inserted right after a mention is a backspace into it;
        // the markers are then left as they are.
        boolean backspace = count == after + 1 && markerAtCursor != null;
        if (!backspace) {
            int triggerIndex = PostMentionTopicEditText.lastTriggerIndex(editText, rawText.toString());
            int end = editText.getSelectionStart();
            Editable text = editText.getText();
            for (DefaultMentionMarker marker : text.getSpans(triggerIndex, end, DefaultMentionMarker.class)) {
                int markerStart = text.getSpanStart(marker);
                int markerEnd = text.getSpanEnd(marker);
                // EXCLUSIVE_INCLUSIVE lets text typed at the marker's end join the wrapper;
                // afterTextChanged cuts it back to the mention text.
                text.setSpan(new DefaultMentionSpan(marker), markerStart, markerEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                text.removeSpan(marker);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (editText.mentionActive || !(charSequence instanceof Editable)) {
            return;
        }
        // Deleting one character from text that was only a mention clears the whole field.
        if (charSequence.toString().trim().length() > 0 && editText.mentionLength > 0
                && editText.getText().length() == editText.mentionLength - 1) {
            editText.setText("");
            editText.mentionLength = 0;
        }
        // The composer grows with the text: one step per line up to five lines.
        int lines = editText.getLineCount();
        if (lines == 1) {
            editText.mentionCallbacks.increaseBottomMargin(49);
        } else if (lines == 2) {
            editText.mentionCallbacks.increaseBottomMargin(58);
        } else if (lines == 3) {
            editText.mentionCallbacks.increaseBottomMargin(73);
        } else if (lines == 4) {
            editText.mentionCallbacks.increaseBottomMargin(86);
        } else if (lines >= 5) {
            editText.mentionCallbacks.increaseBottomMargin(103);
        }

        String text = charSequence.toString();
        if (PostMentionTopicEditText.lastTriggerIndex(editText, text) == editText.getSelectionEnd()) {
            editText.mentionCallbacks.hideMentionLayout();
        }
        boolean mentionTyped = PostMentionTopicEditText.isTriggerTyped(editText, text, editText.getSelectionEnd(), "@");
        boolean hashTyped = PostMentionTopicEditText.isTriggerTyped(editText, text, editText.getSelectionEnd(), "#");
        // A freshly typed trigger opens the suggestions with an empty query; "@" wins over "#".
        if (mentionTyped) {
            PostMentionTopicEditText.extractMention(editText, charSequence, true);
            editText.mentionCallbacks.getMentionedData(" ", true);
        } else if (hashTyped) {
            PostMentionTopicEditText.extractHashtag(editText, charSequence, true);
            editText.mentionCallbacks.getMentionedTopic("", true);
        } else {
            String mentionQuery = PostMentionTopicEditText.extractMention(editText, charSequence, false);
            String topicQuery = PostMentionTopicEditText.extractHashtag(editText, charSequence, false);
            // A mention query wins over a hashtag query; a blank one counts as none.
            if (mentionQuery != null && mentionQuery.trim().length() >= 1) {
                editText.mentionCallbacks.getMentionedData(mentionQuery, false);
            } else if (topicQuery != null && topicQuery.length() >= 1) {
                editText.mentionCallbacks.getMentionedTopic(topicQuery, false);
            } else {
                editText.mentionCallbacks.hideMentionLayout();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editText.mentionActive || editText.getText() == null) {
            return;
        }
        // Set while the text is rewritten below so the replace calls return early from this
        // watcher; cleared on every way out.
        editText.mentionActive = true;

        // The wrapped markers go back over their mention text.
        for (DefaultMentionSpan wrapper : editable.getSpans(0, editable.length(), DefaultMentionSpan.class)) {
            int wrapperStart = editable.getSpanStart(wrapper);
            String name = wrapper.getHolder().mentionText.trim();
            // The end is clamped to the text length so the replace never runs past it.
            editable.replace(wrapperStart, Math.min(wrapperStart + name.length(), editable.length()), name);
            // EXCLUSIVE_EXCLUSIVE stops later typing next to the mention from extending it.
            editable.setSpan(wrapper.getHolder(), wrapperStart, wrapperStart + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editable.removeSpan(wrapper);
        }

        // The text is shorter than before the edit: a mention may have been deleted.
        boolean deleted = editText.mentionIndex > editable.length();
        int triggerIndex = PostMentionTopicEditText.lastTriggerIndex(editText, editable.toString());
        if (deleted && editable.length() > 0 && editText.userMentionedList.size() > 0 && triggerIndex >= 0) {
            int cursor = editText.getSelectionEnd();
            // The text up to the cursor; empty when the cursor is unset or past the end.
            String beforeCursor = (cursor != -1 && editable.length() >= cursor) ? editable.toString().substring(0, cursor) : "";
            if (beforeCursor.length() > triggerIndex) {
                // The query after the trigger, and the trigger itself, which says whether a
                // mention count or a topic count changes.
                String query = beforeCursor.substring(triggerIndex + 1);
                String trigger = beforeCursor.substring(triggerIndex, triggerIndex + 1);
                try {
                    Iterator<AuthoredBy> iterator = editText.userMentionedList.iterator();
                    while (iterator.hasNext()) {
                        AuthoredBy mentioned = iterator.next();
                        // At most one mention, the one whose removal name is the query, goes per edit.
                        if (!query.equalsIgnoreCase(mentioned.getNameToRemove())) {
                            continue;
                        }
                        // The mention is taken to end at the cursor: 12 characters up to the
                        // cursor and a 5-character name give the range 7..12.
                        int mentionStart = beforeCursor.length() - mentionName(mentioned).length();
                        int mentionEnd = beforeCursor.length();
                        for (DefaultMentionMarker marker : editText.getText().getSpans(mentionStart, mentionEnd, DefaultMentionMarker.class)) {
                            editText.getText().removeSpan(marker);
                        }
                        editText.textHelper.insertHtml(editText, "", mentionStart + 1, mentionEnd);
                        iterator.remove();
                        // Each name keeps a count of its uses; the entry goes with the last one.
                        java.util.Map counts = trigger.startsWith("@") ? editText.mentionsMap
                                : trigger.startsWith("#") ? editText.topicsMap : null;
                        String key = mentionName(mentioned);
                        if (counts != null && counts.get(key) != null) {
                            int uses = (Integer) counts.get(key);
                            if (uses <= 1) {
                                counts.remove(key);
                            } else {
                                counts.put(key, uses - 1);
                            }
                        }
                        break;
                    }
                } catch (Exception e) {
                    // Any failure is logged and the rest of the pass skipped; the flag is reset below.
                    ExceptionLogger.logException(e);
                    e.printStackTrace();
                }
            }
        } else {
            // Nothing qualifying was deleted: the markers are refreshed from the current text.
            editText.fixMentionSpans(editText.getText());
        }
        editText.mentionActive = false;
    }

    private static String mentionName(AuthoredBy mentioned) {
        return mentioned.getName() != null ? mentioned.getName() : "";
    }
}
