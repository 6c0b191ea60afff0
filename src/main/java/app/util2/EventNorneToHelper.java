package app.util2;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.oblalin.aurora.commons.views.customtextview.LinksClickInterface;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView$LinksClickInterface;

import app.imageload.PicassoImageGetter;
import app.util.ExpandCollapseSpan;
import app.util.ExpandableTextHelper;
import app.util.ListTagHandler;
import app.widget.text.LinkClickableSpan;

import java.util.HashMap;

/**
 * The feed and content-detail screens' "see more" helper: renders HTML into a TextView and, when it
 * runs past maxLines paragraphs or the length limit, cuts it and appends the read-more text as a
 * span that expands it. Links become spans that report to the owner's clickedLink with the row
 * position.
 */
public final class EventNorneToHelper {
    /** Collapsed text keeps at most this many characters. */
    public static final int MAX_LENGTH = 155;
    /** The LinkClickableSpan type that hands clicks to this helper. */
    private static final int LINK_SPAN_TYPE = 9;
    /** The ExpandCollapseSpan kind that toggles this helper. */
    private static final int EXPAND_SPAN_KIND = 1;

    public Context context;
    public final int maxLines;
    public final String readMoreText;
    /** The adapter row the text being rendered belongs to. */
    public int position;
    public final HashMap<Object, Object> expandCallbacks = new HashMap<>();
    public final HashMap<Object, Object> spanCallbacks = new HashMap<>();
    public final LinksClickInterface linksClickListener;
    public final PicassoImageGetter htmlTagHandler = new PicassoImageGetter(1);

    /**
     * owner is the screen or adapter that receives link clicks; it implements either variant's
     * LinksClickInterface.
     */
    public EventNorneToHelper(Object owner, int maxLines, String readMoreText) {
        if (owner instanceof LinksClickInterface) {
            this.linksClickListener = (LinksClickInterface) owner;
        } else if (owner instanceof ExpandCollapseTextView$LinksClickInterface) {
            ExpandCollapseTextView$LinksClickInterface links = (ExpandCollapseTextView$LinksClickInterface) owner;
            this.linksClickListener = links::clickedLink;
        } else {
            this.linksClickListener = null;
        }
        this.maxLines = maxLines;
        this.readMoreText = readMoreText;
    }

    public int getItemPosition() {
        return position;
    }

    public void setItemPosition(int itemPosition) {
        this.position = itemPosition;
    }

    private Spanned parse(String html) {
        return Html.fromHtml(ListTagHandler.replaceListTags(html), Html.FROM_HTML_MODE_LEGACY, htmlTagHandler, new ListTagHandler());
    }

    private SpannableStringBuilder withLinkSpans(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            builder.setSpan(new LinkClickableSpan(this, span, LINK_SPAN_TYPE), builder.getSpanStart(span), builder.getSpanEnd(span), builder.getSpanFlags(span));
            builder.removeSpan(span);
        }
        return builder;
    }

    /**
     * Shows html in textView, collapsed behind readMoreText when maxLines is positive and the text
     * has more paragraphs than this helper's maxLines or more than MAX_LENGTH characters; a
     * maxLines of -1 shows it in full. collapsed is passed to the expand span.
     */
    public void renderText(Context context, TextView textView, int maxLines, String readMoreText, boolean collapsed, String html) {
        this.context = context;
        // The first render keeps the view's own text as its tag, which the expand span reads back.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        htmlTagHandler.attach(context, textView);
        CharSequence text = ExpandableTextHelper.stripTrailingNewlines(parse(html));
        String plain = text.toString();
        int paragraphs = plain.split("\r\n\n|\r\n|\n\n|\r").length;
        int cut = -1;
        if (maxLines > 0 && paragraphs > this.maxLines) {
            // Keep the first maxLines paragraphs, within the length limit.
            String[] parts = plain.split("\r\n\n|\r\n|\n\n|\r");
            int length = 0;
            for (int i = 0; i < this.maxLines && i < parts.length; i++) {
                length += parts[i].length() + (i > 0 ? 2 : 0);
            }
            cut = Math.min(Math.min(length, MAX_LENGTH), text.length());
        } else if (maxLines > 0 && text.length() > MAX_LENGTH) {
            cut = Math.max(0, MAX_LENGTH - 4 - readMoreText.length());
        }
        if (cut < 0) {
            showText(textView, text);
            return;
        }
        SpannableStringBuilder builder = withLinkSpans(text.subSequence(0, cut));
        int start = builder.length() + 4;
        builder.append("... ").append(readMoreText);
        if (!readMoreText.isEmpty()) {
            builder.setSpan(new ExpandCollapseSpan(this, textView, collapsed, html, EXPAND_SPAN_KIND), start, start + readMoreText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void expandCollapse(Context context, TextView textView, int maxLines, String readMoreText, boolean collapsed, String html) {
        renderText(context, textView, maxLines, readMoreText, collapsed, html);
    }

    public void setExpandableText(Context context, TextView textView, int maxLines, String readMoreText, boolean collapsed, String html) {
        renderText(context, textView, maxLines, readMoreText, collapsed, html);
    }

    public void setCollapsedText(Context context, TextView textView, int maxLines, String readMoreText, boolean collapsed, String html) {
        renderText(context, textView, maxLines, readMoreText, collapsed, html);
    }

    private void showText(TextView textView, CharSequence text) {
        textView.setText(withLinkSpans(text));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Shows html in full, with its links clickable. */
    public void applyText(TextView textView, String html) {
        if (context == null) {
            context = textView.getContext();
        }
        htmlTagHandler.attach(context, textView);
        showText(textView, ExpandableTextHelper.stripTrailingNewlines(parse(html)));
    }

    public void setFullText(TextView textView, String html) {
        applyText(textView, html);
    }
}
