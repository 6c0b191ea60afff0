/*
 * Keeps @ mentions and # topics in a PostMentionTopicEditText consistent while the user types, and
 * drives its suggestion callbacks. beforeTextChanged swaps MentionSpans near the cursor for
 * DataHolder wrappers, and afterTextChanged swaps them back with the mention text rewritten, so
 * the callbacks must run in TextWatcher order on the same edit. onTextChanged resizes the bottom
 * margin and decides whether to search users, search topics or hide the list. When the text
 * shrinks after a trigger, afterTextChanged removes a whole mention and lowers its count. The
 * spanEdited flag makes all three return early while the watcher edits the text itself.
 */
package com.oblalin.aurora.sfcore.views;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;

import app.holder.DataHolder;
import logging.ExceptionLogger;
import app.mention.MentionSpan;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;

import java.util.Iterator;

public final class MentionTextWatcher implements TextWatcher {
    public final PostMentionTopicEditText editText;

    public MentionTextWatcher(final PostMentionTopicEditText editText) {
        this.editText = editText;
    }


    @Override
    public void beforeTextChanged(CharSequence rawText, int byteOffset, int byteCount, int byteLength) {

        if (editText.spanEdited) {
            return;
        }

        // Length before the edit; afterTextChanged compares it with the new length to detect
        // removed text.
        editText.triggerIndex = rawText.length();

    /*-- Get the current queryIndex of the cursor --*/
        int selectionEnd = this.editText.getSelectionStart();
        this.editText.getText();
        Spanned spanned = this.editText.getText();
        int start = 0;
        int textLength = this.editText.length();
        MentionSpan[] mentionSpans = spanned.getSpans(start, textLength, MentionSpan.class);
        MentionSpan mentionAtCursor = null;

        // Find the mention that ends at the cursor
        if (mentionSpans != null) {
            int spanCount = mentionSpans.length;

            for (int index = 0; index < spanCount; ++index) {
                MentionSpan candidate = mentionSpans[index];
                int spanEnd = this.editText.getText().getSpanEnd(candidate);

                if (spanEnd == selectionEnd) {
                    mentionAtCursor = candidate;
                    break;
                }
            }
        }

        // Per the TextWatcher contract, byteCount characters are being replaced by byteLength new
        // ones, so this is true for a single-character deletion (1 replaced by 0) directly behind
        // a mention, which is then left as a MentionSpan.
        boolean backspace = byteCount == byteLength + 1 && mentionAtCursor != null;
        if (!backspace) {
        /*-- Convert to editable --*/
            Editable editableText = ((Editable) rawText);

        /*-- Get the start queryIndex --*/
            int triggerIndex = PostMentionTopicEditText.findLastTriggerIndex(editText, rawText.toString());

        /*-- Get the end queryIndex --*/
            int end = editText.getSelectionStart();

        /*-- Get the underlying MentionSpan --*/
            MentionSpan[] mentions = editText.getText().getSpans(triggerIndex, end, MentionSpan.class);
            Editable text = editText.getText();

        /*-- Loop through and replace each one --*/
            for (MentionSpan span : mentions) {
            /*-- Set the new span --*/
                int spanStart = text.getSpanStart(span);

                int spanEnd = text.getSpanEnd(span);
                // The wrapper keeps the original MentionSpan, which afterTextChanged restores from
                // its data field; EXCLUSIVE_INCLUSIVE lets the wrapper grow over text typed at its
                // end.
                DataHolder newSpan = new DataHolder(span);
                text.setSpan(newSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            /*-- Now remove the old span --*/
                text.removeSpan(span);
            }
        }

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (editText.spanEdited) {
            return;
        }
        if (charSequence instanceof Editable) {
            // A non-blank text one character shorter than mentionLength clears the whole field,
            // e.g. mentionLength 6 with 5 characters left.
            if (charSequence.toString().trim().length() > 0 && editText.mentionLength > 0) {
                if (editText.getText().length() == editText.mentionLength - 1) {
                    editText.setText("");
                    editText.mentionLength = 0;
                }
            }
            // With zero lines none of these branches runs and the margin is left unchanged.
            if (editText.getLineCount() == 1) {
                editText.mentionCallbacks.increaseBottomMargin(49);
            } else if (editText.getLineCount() == 2) {
                editText.mentionCallbacks.increaseBottomMargin(58);
            } else if (editText.getLineCount() == 3) {
                editText.mentionCallbacks.increaseBottomMargin(73);
            } else if (editText.getLineCount() == 4) {
                editText.mentionCallbacks.increaseBottomMargin(86);
            } else if (editText.getLineCount() >= 5) {
                editText.mentionCallbacks.increaseBottomMargin(103);
            }

            if (PostMentionTopicEditText.findLastTriggerIndex(editText, charSequence.toString()) == editText.getSelectionEnd()) {
                editText.mentionCallbacks.hideMentionLayout();
            }

            boolean isStartMention;
            isStartMention = PostMentionTopicEditText.isMentionTrigger(editText, charSequence.toString(), editText.getSelectionEnd(), "@");
            boolean isStartTick = PostMentionTopicEditText.isMentionTrigger(editText, charSequence.toString(), editText.getSelectionEnd(), "#");

            // A fresh trigger starts an empty search: users are asked for with a single space,
            // topics with an empty string, and @ is tested before #.
            if (isStartMention) {
                PostMentionTopicEditText.getMentionQuery(editText, charSequence, true);
                editText.mentionCallbacks.getMentionedData(" ", true);
            } else if (isStartTick) {
                PostMentionTopicEditText.getHashtagQuery(editText, charSequence, true);
                editText.mentionCallbacks.getMentionedTopic("", true);
            } else {
                String query = PostMentionTopicEditText.getMentionQuery(editText, charSequence, false);
                String trimmedquery = PostMentionTopicEditText.getHashtagQuery(editText, charSequence, false);

                // A user query needs a non-blank character, a topic query only needs to be
                // non-empty; with neither, the list is hidden.
                if (query != null && (query.trim().length() >= 1)) {
                    editText.mentionCallbacks.getMentionedData(query, false);
                } else if (trimmedquery != null && (trimmedquery.length() >= 1)) {
                    editText.mentionCallbacks.getMentionedTopic(trimmedquery, false);
                } else {
                    editText.mentionCallbacks.hideMentionLayout();
                }

            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (editText.spanEdited || this.editText.getText() == null) {
            return;
        }

        // Set before the editable changes, since replace and setSpan below raise these callbacks
        // again and they must return early.
        editText.spanEdited = true;
    /*-- Get all the DataHolders and turn them into moving targets --*/
        DataHolder[] holders = editable.getSpans(0, editable.length(), DataHolder.class);

    /*-- Now change each of these into MentionSpans --*/
        for (DataHolder holder : holders) {
        /*-- Set the new span --*/
            int spanStart = editable.getSpanStart(holder);

            String name = holder.data.mentionId.trim();
            // The mention text is overwritten by the trimmed mentionId, clipped at the text end;
            // e.g. spanStart 4, a five-character id and length 7 replace 4..7, so the text becomes
            // 9 long and the restored span covers 4..9.
            editable.replace(spanStart, Math.min(spanStart + name.length(), editable.length()), name);
            int spanEnd = spanStart + name.length();
            editable.setSpan(holder.data, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        /*-- Now remove the old span --*/
            editable.removeSpan(holder);
        }

        // True when the text got shorter, e.g. 12 characters before and 11 after; removal also
        // needs non-empty text, a recorded mention and a trigger somewhere in the text.
        boolean noMentionText = editText.triggerIndex > editable.length();
        if (noMentionText &&
                editable.toString().length() > 0 &&
                editText.userMentionedList.size() > 0 && PostMentionTopicEditText.findLastTriggerIndex(editText, editable.toString()) >= 0) {
            editText.lastSelectionEnd = editText.getSelectionEnd();

            // Text up to the cursor; a cursor of -1 or past the end yields an empty string and
            // skips removal.
            String trimmedquery = (editText.lastSelectionEnd != -1 && editable.toString().length() >= editText.lastSelectionEnd) ? editable.toString().substring(0, editText.lastSelectionEnd) : "";

            if (trimmedquery != null && trimmedquery.length() > 0) {
                // mentionQuery is what follows the last trigger up to the cursor; charAt is the
                // trigger character, which picks the map to update.
                String mentionQuery = trimmedquery.substring(PostMentionTopicEditText.findLastTriggerIndex(editText, editable.toString()) + 1);
                String charAt = trimmedquery.substring(PostMentionTopicEditText.findLastTriggerIndex(editText, editable.toString()), (PostMentionTopicEditText.findLastTriggerIndex(editText, editable.toString()) + 1));

                // A mention was deleted: drop its span, its text and its count
                try {
                    Iterator<AuthoredBy> iterator = editText.userMentionedList.iterator();
                    while (iterator.hasNext()) {
                        AuthoredBy scarAtTheRateHolder = iterator.next();
                        String userName = scarAtTheRateHolder.getNameToRemove();

                        if (!mentionQuery.equalsIgnoreCase(userName)) {
                            continue;
                        }

                        // The mention is taken to end at the cursor, e.g. cursor 12 and a
                        // five-character name give the range 7..12.
                        final int mentionStart = trimmedquery.length() - scarAtTheRateHolder.getName().length();
                        final int end = trimmedquery.length();
                        MentionSpan[] spans = editText.getText().getSpans(mentionStart, end, MentionSpan.class);
                        editText.getText().getSpans(0, editText.getText().length(), MentionSpan.class);

                        for (MentionSpan span : spans) {
                            editText.getText().removeSpan(span);
                        }
                        editText.getText().getSpans(0, editText.getText().length(), MentionSpan.class);

                        // The text is replaced from one past mentionStart after the spans in that
                        // range are gone; the list entry is then dropped and the loop stops after
                        // this first match.
                        editText.textHelper.insertHtml(editText, "", mentionStart + 1, end);
                        iterator.remove();

                        if (charAt.startsWith("@")) {
                            // Counts drop by one and the key goes at zero, e.g. 2 becomes 1, and 1
                            // removes the name.
                            if (editText.mentionsMap.get(scarAtTheRateHolder.getName()) == 1) {
                                editText.mentionsMap.remove(scarAtTheRateHolder.getName());
                            } else {
                                editText.mentionsMap.put(scarAtTheRateHolder.getName(), editText.mentionsMap.get(scarAtTheRateHolder.getName()) - 1);
                            }
                        } else if (charAt.startsWith("#")) {
                            if (editText.topicsMap.get(scarAtTheRateHolder.getName()) == 1) {
                                editText.topicsMap.remove(scarAtTheRateHolder.getName());
                            } else {
                                editText.topicsMap.put(scarAtTheRateHolder.getName(), editText.topicsMap.get(scarAtTheRateHolder.getName()) - 1);
                            }
                        }
                        break;
                    }
                } catch (Exception e) {
                    ExceptionLogger.logException(e);
                    e.printStackTrace();
                } finally {
                    editText.spanEdited = false;
                }
            }

        } else {
            // Without a qualifying deletion, the mention spans of the whole current text are
            // refreshed.
            editText.updateMentionSpans(editText.getText());
        }
        editText.spanEdited = false;
    }

}
