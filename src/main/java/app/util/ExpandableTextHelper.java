/*
 * Renders HTML into text views, either whole or collapsed with a read-more link. renderText is the
 * entry point: it saves the view's original text in its tag, parses the HTML (HtmlParser from API
 * 24, Html.fromHtml before), then builds a collapsed copy with buildCollapsedText or shows all of
 * it through setHtml. Both paths swap URL spans for LinkClickableSpan and, when spanCallbacks has
 * entries, add a TagClickSpan that reports taps to the callback stored under the view's tag. Each
 * tap on read-more calls renderText again through ExpandCollapseSpan, using this helper's context,
 * maxLines and readMoreText.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView$LinksClickInterface;

import events.RxEventBus;
import app.imageload.PicassoImageGetter;
import app.models.VisibilityState;
import app.questions.detail.ExpandedTextCallback;
import app.widget.text.LinkClickableSpan;

import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.HashMap;

public final class ExpandableTextHelper {
    /**
     * Static, so shared by every helper: the character budget for collapsed text.
     * setTextWithCallback can raise it, and nothing here lowers it.
     */
    public static int maxLength = 155;
    /**
     * Set by renderText; the other render methods attach the image getter to whatever context
     * renderText stored last, which is null before its first call.
     */
    public Context context;
    /**
     * Sent as the count of the VisibilityState posted when text is shown in full.
     */
    public int pendingEventCode;
    public final PicassoImageGetter htmlTagHandler;
    public int maxLines;
    /**
     * Read by TagClickSpan to choose its text color.
     */
    public boolean expanded;
    /**
     * Keyed by the view's tag string; an entry here takes precedence over spanCallbacks when the
     * text expands.
     */
    public final HashMap expandCallbacks;
    /**
     * Any entry makes the renderers cover the text with a TagClickSpan.
     */
    public final HashMap spanCallbacks;
    public final ExpandCollapseTextView$LinksClickInterface linksClickListener;
    public final String readMoreText;
    /** The list row the text being shown belongs to. */
    public int position;

    public ExpandableTextHelper(ExpandCollapseTextView$LinksClickInterface linksClickInterface, int maxLines, String readMoreText) {
        this.htmlTagHandler = new PicassoImageGetter(1);
        this.maxLines = 4;
        this.expanded = false;
        this.expandCallbacks = new HashMap();
        this.spanCallbacks = new HashMap();
        this.linksClickListener = linksClickInterface;
        this.maxLines = maxLines;
        this.readMoreText = readMoreText;
    }

    /** The image getter the HTML of this helper's text is rendered with. */
    public PicassoImageGetter getImageGetter() {
        return htmlTagHandler;
    }

    /**
     * Drops newlines from the end only: "ab\n\n" gives "ab", and an empty or all-newline input
     * gives an empty sequence.
     */
    public static CharSequence stripTrailingNewlines(Spanned spanned) {
        CharSequence tmp;
        for(tmp = spanned; tmp.length() > 0 && tmp.charAt(tmp.length() - 1) == '\n'; tmp = tmp.subSequence(0, tmp.length() - 1)) {
        }

        return tmp;
    }

    /**
     * Appends "... " and the read-more text; start must be the index where the read-more text
     * begins, which callers give as body length plus 4. For a 100-character body, "... " fills 100
     * to 103 and the link starts at 104.
     */
    public final SpannableStringBuilder buildCollapsedText(CharSequence text, TextView textView, String readMoreText, boolean collapsed, String html, int start) {
        SpannableStringBuilder move = new SpannableStringBuilder(text);
        move.append("... ");
        move.append(readMoreText);
        if (!readMoreText.isEmpty()) {
            // An empty read-more text gets no expand span, so the collapsed text has nothing to
            // expand it from.
            move.setSpan(new ExpandCollapseSpan(this, textView, collapsed, html, 0), start, readMoreText.length() + start, 18);
        }

        if (!this.spanCallbacks.isEmpty()) {
            // Covers the body and the ellipsis but stops where the read-more link begins, so the
            // two spans do not overlap.
            move.setSpan(new TagClickSpan(this, textView, 0), 0, start, 33);
        }

        // Links that came from the parsed HTML are found here, since the body's spans were copied
        // into the builder.
        URLSpan[] urlSpans = move.getSpans(0, move.toString().length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            this.replaceUrlSpan(move, span);
        }

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return move;
    }

    /**
     * The LinkClickableSpan takes the same range and flags, and the original URLSpan is removed so
     * only the new span handles the tap.
     */
    public final void replaceUrlSpan(SpannableStringBuilder builder, URLSpan urlSpan) {
        int spanStart = builder.getSpanStart(urlSpan);
        int spanEnd = builder.getSpanEnd(urlSpan);
        int spanFlags = builder.getSpanFlags(urlSpan);
        builder.setSpan(new LinkClickableSpan(this, urlSpan, 7), spanStart, spanEnd, spanFlags);
        builder.removeSpan(urlSpan);
    }

    /**
     * resId holds the HTML source; flatColor becomes the collapsed flag of the read-more span.
     */
    public final void renderText(Context context, TextView textView, int maxLines, String readMoreText, boolean flatColor, String resId) {
        this.context = context;
        // Only the first call stores the text, so later re-renders keep restoring the same
        // original text.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }

        String html = ListTagHandler.replaceListTags(resId);
        this.htmlTagHandler.attach(this.context, textView);
        CharSequence spannedHtml;
        if (Build.VERSION.SDK_INT >= 24) {
            spannedHtml = HtmlParser.parseHtml(html, this.htmlTagHandler, new ListTagHandler());
        } else {
            spannedHtml = Html.fromHtml(html, this.htmlTagHandler, new ListTagHandler());
        }

        // Counts paragraphs by splitting on blank-line and carriage-return separators;
        // "a\n\nb\r\nc" gives 3, and a single "\n" does not split.
        int length = spannedHtml.toString().split("\r\n\n|\r\n|\n\n|\r").length;

        // The maxLines argument only switches collapsing on; the paragraph limit is this.maxLines
        // from the constructor.
        if (maxLines > 0) {
            int lineLimit = this.maxLines;
            if (length >= lineLimit + 1) {
                if (length >= lineLimit + 1) {
                    String finalTxt = spannedHtml.toString();
                    String[] splits = finalTxt.split("\r\n\n|\r\n|\n\n|\r");
                    // skip leading blank paragraphs
                    int count = 0;
                    // Stops at the first paragraph that is neither blank nor a lone non-breaking
                    // space.
                    for (int index = 0; index < splits.length && (splits[index].trim().equals("") || splits[index].equals("\u00a0")); ++index) {
                        ++count;
                    }

                    int end = count + lineLimit;
                    int offset = 0;
                    // If the leading blanks leave no more than lineLimit paragraphs, offset stays
                    // 0 and finalTxt keeps the whole text.
                    if (end < splits.length) {
                        offset = finalTxt.indexOf(splits[count]);
                        StringBuilder txt = new StringBuilder();
                        if (splits.length >= lineLimit + 1) {
                            String[] visibleLines = Arrays.copyOfRange(splits, count, end);

                            // Joins paragraphs with "\n\n" and stops early once maxLength
                            // characters are reached.
                            for (int line = 0; line < lineLimit; ++line) {
                                txt.append(visibleLines[line]);
                                if (line != lineLimit - 1) {
                                    txt.append("\n\n");
                                }

                                if (txt.length() >= maxLength) {
                                    break;
                                }
                            }

                            finalTxt = txt.toString();
                        }

                        // A text of maxLength+1 characters is kept whole; from maxLength+2 up it
                        // is cut to maxLength, so 157 characters become 155 at the default limit.
                        if (finalTxt.length() > maxLength + 1) {
                            finalTxt = finalTxt.substring(0, maxLength);
                        }
                    }

                    // Only finalTxt's length is used. The visible text is taken from the styled
                    // text after the skipped blank paragraphs, so it keeps its spans, but the
                    // separators written here may differ in length from the originals.
                    CharSequence collapsedText = spannedHtml.subSequence(offset, Math.min(spannedHtml.length(), offset + finalTxt.length()));
                    textView.setText(this.buildCollapsedText(collapsedText, textView, readMoreText, flatColor, resId, collapsedText.length() + 4));
                }
                return;
            }
        }

        // Fewer paragraphs but too many characters collapses by length. Example: maxLength 155 and
        // a 9-character readMoreText field give a 142-character body, and 142 + 4 + 9 makes 155.
        // The cut uses the field's length while the appended text is the parameter.
        if (maxLines > 0 && spannedHtml.length() > maxLength) {
            int textRemovedIndex = maxLength - 4 - this.readMoreText.length();
            textView.setText(this.buildCollapsedText(spannedHtml.subSequence(0, textRemovedIndex), textView, readMoreText, flatColor, resId, textRemovedIndex + 4));
        } else {
            this.setHtml(textView, resId);
            VisibilityState visibilityState = new VisibilityState();
            visibilityState.count = this.pendingEventCode;
            visibilityState.visible = false;
            // create the shared event bus on first use
            if (RxEventBus.instance == null) {
                synchronized (RxEventBus.class) {
                    if (RxEventBus.instance == null) {
                        RxEventBus.instance = new RxEventBus(0);
                    }
                }
            }
            ((PublishSubject) RxEventBus.instance.subject).onNext(visibilityState);
        }

    }

    /** Shows html collapsed to maxLines with readMoreText to expand it (see renderText). */
    public final void setExpandableText(Context context, TextView textView, int maxLines, String readMoreText, boolean flatColor, String html) {
        renderText(context, textView, maxLines, readMoreText, flatColor, html);
    }

    /** Shows html in full, with its links tappable. */
    public final void setPlainText(TextView textView, String html) {
        setHtml(textView, html);
    }

    public final void setTextWithCallback(Context context, CustomTextView_Regular textView, int maxLines, String readMoreText, String resId, String textKey, ExpandedTextCallback expandedTextCallback, int n) {
        // A larger n raises the static limit for every helper, and it stays raised.
        if (n > maxLength) {
            maxLength = n;
        }

        // ExpandCollapseSpan looks callbacks up by the view's tag, which must be a String equal to
        // textKey to be found.
        this.expandCallbacks.remove(textKey);
        this.expandCallbacks.put(textKey, expandedTextCallback);
        this.renderText(context, textView, maxLines, readMoreText, true, resId);
    }

    /**
     * Replaces the editable range from start-1 to end, so the character just before start is
     * replaced too and start must be at least 1.
     */
    public final void insertHtml(EditText editText, String html, int start, int end) {
        html = ListTagHandler.replaceListTags(html);
        this.htmlTagHandler.attach(this.context, editText);
        Spanned parsed;
        if (Build.VERSION.SDK_INT >= 24) {
            parsed = HtmlParser.parseHtml(html, htmlTagHandler, new ListTagHandler());
        } else {
            parsed = Html.fromHtml(html, this.htmlTagHandler, new ListTagHandler());
        }

        CharSequence textSpanned = stripTrailingNewlines(parsed);
        SpannableStringBuilder sp = new SpannableStringBuilder(textSpanned);
        URLSpan[] urlSpans = sp.getSpans(0, textSpanned.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            this.replaceUrlSpan(sp, span);
        }

        Editable editable = editText.getText();
        editable.replace(start - 1, end, sp);
    }

    public final void setHtml(TextView view, String html) {
        html = ListTagHandler.replaceListTags(html);
        this.htmlTagHandler.attach(this.context, view);
        Object sp;
        if (Build.VERSION.SDK_INT >= 24) {
            sp = HtmlParser.parseHtml(html, this.htmlTagHandler, new ListTagHandler());
        } else {
            sp = Html.fromHtml(html, this.htmlTagHandler, new ListTagHandler());
        }

        view.setMovementMethod(LinkMovementMethod.getInstance());
        sp = stripTrailingNewlines((Spanned)sp);
        SpannableStringBuilder sp1 = new SpannableStringBuilder((CharSequence)sp);
        // Empty text gets no span. The span covers the whole text.
        if (!this.spanCallbacks.isEmpty() && !((CharSequence)sp).toString().isEmpty()) {
            sp1.setSpan(new TagClickSpan(this, view, 1), 0, ((CharSequence)sp).toString().length(), 33);
        }

        URLSpan[] urlSpans = sp1.getSpans(0, ((CharSequence)sp).length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            this.replaceUrlSpan(sp1, span);
        }

        view.setText(sp1);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setHtmlOnRegularView(com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular view, String html) {
        html = ListTagHandler.replaceListTags(html);
        this.htmlTagHandler.attach(this.context, view);
        Object sp;
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above this parse gets only the list tag handler, not the image getter;
            // no TagClickSpan is added in this method.
            sp = androidx.core.os.j_2.h(html, new ListTagHandler());
        } else {
            sp = Html.fromHtml(html, this.htmlTagHandler, new ListTagHandler());
        }

        view.setMovementMethod(LinkMovementMethod.getInstance());
        sp = stripTrailingNewlines((Spanned)sp);
        SpannableStringBuilder sp1 = new SpannableStringBuilder((CharSequence)sp);
        URLSpan[] urlSpans = sp1.getSpans(0, ((CharSequence)sp).length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            this.replaceUrlSpan(sp1, span);
        }

        view.setText(sp1);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
