package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.oblalin.aurora.commons.model.feed.AuthoredBy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.events.ContentCommitHandler;
import app.text.TextViewHelper;
import app.util.ExpandableTextHelper;
import app.util2.EventNorneToHelper;
import mentions.DefaultMentionMarker;
import app.awareness.LinkSpan;
import app.ui.DrawableUtils;
import app.db.ContentRepository2;

public class PostMentionTopicEditText extends AppCompatEditText {

	public EventNorneToHelper mentionProvider;
	public ContentRepository2 topicProvider;
	public MentionCallbacks mentionCallbacks;
	/** The screen's see-more/link helper, set by the screen that hosts this field. */
	public ExpandableTextHelper textHelper;
	/**
	 * Starts empty; setUserMentionedList stores the given list itself in place of this one.
	 */
	public List<AuthoredBy> userMentionedList = new ArrayList<AuthoredBy>();

	public int mentionIndex;
	public int mentionLength = 0;
	/**
	 * Stays -1 until a helper runs. lastTriggerIndex, extractMention and extractHashtag each
	 * overwrite it with getSelectionEnd() before slicing, so it holds the caret as of the latest
	 * such call.
	 */
	public int selectionEnd = -1;
	public boolean mentionActive = false;
	/**
	 * Raw-typed but created as HashMap<String, Integer>; the typed getters return these same maps,
	 * and the setters swap in the given map.
	 */
	public Map topicsMap = new HashMap<String, Integer>();
	public Map mentionsMap = new HashMap<String, Integer>();
	/** The mention watcher the reply screen attaches, kept so it can be detached while text is inserted. */
	public TextWatcher mentionWatcher;

	public PostMentionTopicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public PostMentionTopicEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PostMentionTopicEditText(Context context) {
		super(context);
	}

	@Override
	public final void onSelectionChanged(int selStart, int selEnd) {
		// Caret case: a caret strictly inside a marker is pushed to the marker's end. For a marker
		// over 5..12, a caret at 8 moves to 12, while 5 and 12 stay put because the test is
		// strict.
		if(selStart == selEnd) {
			Editable spanText = getText();
			boolean isSelectionChanged = false;

			if(spanText != null) {
				DefaultMentionMarker mentionMarkers[] = spanText.getSpans(0, spanText.length(),DefaultMentionMarker.class);

				// These are the markers touching the caret position, and only the first of them is
				// checked.
				DefaultMentionMarker quotes[] = spanText.getSpans(selStart, selStart,DefaultMentionMarker.class);
				if(quotes.length != 0)
				{
					DefaultMentionMarker quote = quotes[0];
					int start = spanText.getSpanStart(quote);
					int end = spanText.getSpanEnd(quote);
					if(selStart > start && selStart < end) { isSelectionChanged = true;
						selStart = end;
						selEnd   = end;
						super.setSelection(end);
					}
				}
			}
			// When the caret was moved, the base call is skipped; the setSelection above triggers
			// a fresh selection change at the marker's end instead.
			if(!isSelectionChanged) {
				super.onSelectionChanged(selStart, selEnd);
			}
		} else {
			// Range case: each end that falls strictly inside a marker is widened outward, so a
			// selection never cuts a marker. For a selection of 3..15 and a marker over 10..20,
			// the end becomes 20 and the start stays 3.
			Editable spanText = getText();
			DefaultMentionMarker currentSpans[] = getText().getSpans(selStart, selStart, DefaultMentionMarker.class);
			DefaultMentionMarker lastSpans[]    = getText().getSpans(selEnd, selEnd, DefaultMentionMarker.class);
			boolean isSelectionChanged = false;
			DefaultMentionMarker currentQuote = (currentSpans != null && currentSpans.length > 0)?currentSpans[0]:null;
			DefaultMentionMarker lastQuote = (lastSpans != null && lastSpans.length > 0)?lastSpans[0]:null;
			int newStart = selStart;
			int newEnd = selEnd;
			if(getText().getSpanStart(currentQuote) < selStart && selStart < getText().getSpanEnd(currentQuote)) {
				newStart = getText().getSpanStart(currentQuote);
				isSelectionChanged = true;
			}
			if(getText().getSpanStart(lastQuote) < selEnd && selEnd < getText().getSpanEnd(lastQuote)) {
				newEnd = getText().getSpanEnd(lastQuote);
				isSelectionChanged = true;
			}
			// The widened ends sit on marker bounds, so the selection change this causes passes
			// both tests unchanged. The base call below still receives the original ends.
			if(isSelectionChanged) {
				setSelection(newStart, newEnd);
			}
			super.onSelectionChanged(selStart, selEnd);

		}
	}

	@Override
	public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
		// Registers the image MIME types on editorInfo through DrawableUtils. Returns the base
		// connection wrapped by TextViewHelper with a ContentCommitHandler for this view, and the
		// input method receives the wrapper.
		InputConnection ic = super.onCreateInputConnection(editorInfo);
		String [] mimetypes = new String[]{"image/*", "image/png", "image/gif", "image/jpeg"};
		DrawableUtils.setContentMimeTypes(editorInfo, mimetypes);
		final InputConnection wrappedConnection = TextViewHelper.wrapConnection(ic, editorInfo, new ContentCommitHandler(PostMentionTopicEditText.this));
		return wrappedConnection;
	}

	/** The reply screen's name for {@link #fixMentionSpans}. */
	public final void refreshSpans(Editable text) {
		fixMentionSpans(text);
	}

	/**
	 * Each marker is fixed when its covered text, once trimmed, no longer equals its trimmed
	 * mentionText. The covered text is then replaced by the name, and the marker is set again over
	 * the new text. The caret offset comes from this view's selection, so the Editable passed in
	 * should be this view's text. Example: a marker over 0..6 covers "Ann Le", its name is "Ann
	 * Lee", and the caret is at 10. The offset is 4, and after the replace the caret goes to 0+7+4
	 * = 11.
	 */
	public final void fixMentionSpans(Editable existingPostText) {
		if (existingPostText == null || existingPostText.toString().isEmpty()) {
			return; // Nothing to fix
		}

		int mentionSpanLength = existingPostText.length();
		DefaultMentionMarker[] mentionSpans = existingPostText.getSpans(0, mentionSpanLength,
				DefaultMentionMarker.class);

		// The marker array is taken once, but each marker's bounds are read fresh, so shifts
		// caused by earlier replacements are picked up.
		for (DefaultMentionMarker span : mentionSpans) {
			int spanStart = existingPostText.getSpanStart(span);
			int spanEnd = existingPostText.getSpanEnd(span);
			String originalText = existingPostText.subSequence(spanStart, spanEnd).toString();
			String mentionName = span.mentionText.trim();
			originalText = originalText.trim();

			if (!mentionName.equals(originalText)
					&& spanStart >= 0 && spanStart < spanEnd && spanEnd <= existingPostText.length()) {
				// This is the caret's distance past the marker end, measured before the replace
				// changes lengths. A caret at or before the end gives 0 or less and is not moved.
				int currentOffset = getSelectionStart() - spanEnd;

				// Removing the marker first lets it be set over exactly the new text, instead of
				// wherever the replace would stretch or shrink it.
				existingPostText.removeSpan(span);
				existingPostText.replace(spanStart, spanEnd, mentionName);

				if (currentOffset > 0 && (spanStart + mentionName.length() + currentOffset) <= existingPostText
						.length()) {
					Selection.setSelection(existingPostText, spanStart + mentionName.length() + currentOffset);
				}

				// A name that trims to empty leaves the marker detached. With EXCLUSIVE_INCLUSIVE,
				// text typed right after the name joins the marker, while text typed before it
				// does not.
				if (mentionName.length() > 0) {
					existingPostText.setSpan(span, spanStart, spanStart + mentionName.length(),
							Editable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}
		}
	}

	/**
	 * Implemented by the host. The reported range starts just after the trigger and ends at the
	 * caret.
	 */
	public interface MentionCallbacks {
		public void hideMentionLayout();

		public void getMentionedData(String mentionQuery, boolean isUserMentioned);
		public void setMentionStartandEnd(int start, int end);
		public void setHashStartandEnd(int start, int end);
		public void getMentionedTopic(String topicQuery, boolean isUserMentioned);

		public void increaseBottomMargin(int margin);
	}

	public void setLenghtOfMention(int length) {
		mentionLength = length;
	}

	public static int lastTriggerIndex(PostMentionTopicEditText editText, String sequence) {
		String firstPart = "";
		String secondPart = "";
		editText.selectionEnd = editText.getSelectionEnd();
		if (editText.selectionEnd != -1 && sequence.toString().length() >= editText.selectionEnd) {
			firstPart = sequence.substring(0, editText.selectionEnd);
		}
		secondPart = firstPart;

		int lastAtIndex = secondPart.toString().lastIndexOf("@");
		int lastHashIndex = secondPart.lastIndexOf("#");

		int index;
		if (lastAtIndex > lastHashIndex) {
			index = lastAtIndex;
		} else {
			index = lastHashIndex;
		}

		return index;
	}

	// Checks whether the trigger character was just typed at the start of a word
	public static boolean isTriggerTyped(PostMentionTopicEditText editText, String text, int cursor, String trigger) {
		// The trigger is compared as a one-character string, so a longer trigger never matches.
		// The first test covers text that continues past the cursor, and the second covers a
		// cursor at the very end. Both need the trigger at position 0 or right after a space or
		// line break. For "hi @" with cursor 4, the @ at 3 follows a space and the length equals
		// the cursor, so the result is true. For "a@b" with cursor 2, the result is false.
		if (text.length() != 0 && cursor > 0 && text.length() >= cursor) {
			int triggerIndex = cursor - 1;
			if (Character.toString(text.charAt(triggerIndex)).equals(trigger)) {
				int beforeIndex = cursor - 2;
				if (text.length() > cursor && (beforeIndex < 0 || Character.toString(text.charAt(beforeIndex)).equals(" ")
						|| Character.toString(text.charAt(beforeIndex)).equals("\n"))) {
					return true;
				}
				if ((beforeIndex < 0 || text.length() <= 1 || text.length() < cursor
						|| Character.toString(text.charAt(beforeIndex)).equals(" ")
						|| Character.toString(text.charAt(beforeIndex)).equals("\n")) && text.length() < cursor + 1) {
					return true;
				}
			}
		}
		return false;
	}

	public static String extractMention(PostMentionTopicEditText editText, CharSequence sequence, boolean setText) {
		String firstPart = "";
		String secondPart = "";
		editText.selectionEnd = editText.getSelectionEnd();
		LinkSpan[] linkSpans = null;
		DefaultMentionMarker[] mentionSpans = null;
		if (editText.selectionEnd != -1 && sequence.toString().length() >= editText.selectionEnd) {
			firstPart = sequence.toString().substring(0, editText.selectionEnd);
		}
		secondPart = firstPart;
		int mentionIndex = secondPart.toString().lastIndexOf("@");

		// With setText, the range is reported before any check, even when no @ was found. In that
		// case -1 gives a start of 0.
		if (setText) {
			editText.mentionCallbacks.setMentionStartandEnd(mentionIndex + 1, editText.selectionEnd);
		}
		// An @ at position 0 has nothing before it to check.
		if (mentionIndex > 0) {
			// a mention only starts after a space or a line break
			if (!Character.toString(editText.getText().charAt(mentionIndex - 1)).equals(" ") && !Character.toString(editText.getText().charAt(mentionIndex - 1)).equals("\n")) {
				return null;
			}
		}
		if (mentionIndex != -1) {
			if (mentionIndex >= 0)
			{
				linkSpans = editText.getText().getSpans(mentionIndex, editText.selectionEnd, LinkSpan.class);
				mentionSpans = editText.getText().getSpans(mentionIndex, editText.selectionEnd, DefaultMentionMarker.class);
			}
			// A LinkSpan or marker between the @ and the caret means this text is already a link
			// or mention, so no query is returned.
			if ((mentionSpans == null || mentionSpans.length == 0) && (linkSpans == null || linkSpans.length == 0)) {
				CharSequence query = editText.getText().subSequence(mentionIndex + 1, editText.selectionEnd);
				editText.mentionCallbacks.setMentionStartandEnd(mentionIndex + 1, editText.selectionEnd);
				return query.toString();
			}
		}
		return null;
	}

	/**
	 * Works like extractMention but with # and setHashStartandEnd, and without the
	 * space-or-line-break check. So "a#b" with the caret at 3 still yields "b".
	 */
	public static String extractHashtag(PostMentionTopicEditText editText, CharSequence sequence, boolean setText) {
		String firstPart = "";
		String secondPart = "";
		editText.selectionEnd = editText.getSelectionEnd();
		LinkSpan[] linkSpans = null;
		DefaultMentionMarker[] mentionSpans = null;
		if (editText.selectionEnd != -1 && sequence.toString().length() >= editText.selectionEnd) {
			firstPart = sequence.toString().substring(0, editText.selectionEnd);
		}
		secondPart = firstPart;
		int mentionIndex = secondPart.toString().lastIndexOf("#");

		if (setText) {
			editText.mentionCallbacks.setHashStartandEnd(mentionIndex + 1, editText.selectionEnd);
		}
		if (mentionIndex != -1) {
			if (mentionIndex >= 0)
			{
				linkSpans = editText.getText().getSpans(mentionIndex, editText.selectionEnd, LinkSpan.class);
				mentionSpans = editText.getText().getSpans(mentionIndex, editText.selectionEnd, DefaultMentionMarker.class);
			}
			if ((mentionSpans == null || mentionSpans.length == 0) && (linkSpans == null || linkSpans.length == 0)){
				CharSequence query = editText.getText().subSequence(mentionIndex + 1, editText.selectionEnd);
				editText.mentionCallbacks.setHashStartandEnd(mentionIndex + 1, editText.selectionEnd);
				return query.toString();
			}
		}
		return null;
	}


	public List<AuthoredBy> getUserMentionedList() {
		return userMentionedList;
	}

	public void setUserMentionedList(List<AuthoredBy> userMentionedList) {
		this.userMentionedList = userMentionedList;
	}

	public Map<String, Integer> getTopicsMap() {
		return topicsMap;
	}

	public void setTopicsMap(Map<String, Integer> topicsMap) {
		this.topicsMap = topicsMap;
	}

	public Map<String, Integer> getMentionsMap() {
		return mentionsMap;
	}

	public void setMentionsMap(Map<String, Integer> mentionsMap) {
		this.mentionsMap = mentionsMap;
	}


}
