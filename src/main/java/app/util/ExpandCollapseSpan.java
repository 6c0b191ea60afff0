/*
 * A clickable read-more link that re-renders its text view through the owner's renderText. A click
 * first restores the original text that renderText saved in the view's tag, then re-renders: on
 * collapsed text it reports "expanded" to the callback registered under the tag and draws the text
 * in full; otherwise it draws it again with the owner's line limit and read-more text. The link is
 * drawn in the brand color without underline.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.oblalin.aurora.commons.callback.ICallbackForExpandedTextView;
import com.oblalin.aurora.sfcore.recognition.interfaces.SpanCallbackExpandedTextView;

import app.util2.EventNorneToHelper;
import prefs.BrandPreferences;
import app.core.state.AppPreferences;

import java.util.Objects;

/**
 * This span toggles an ExpandableTextHelper (kind 0) or an EventNorneToHelper (any other kind)
 * between collapsed and expanded. owner must match the kind or the casts fail.
 */
public final class ExpandCollapseSpan extends ClickableSpan {
    public final int kind;
    /**
     * onClick reads the owner's callback maps, context, maxLines and readMoreText.
     */
    public final Object owner;
    public final TextView textView;
    /**
     * Chooses the click branch: true expands the text, false collapses it again.
     */
    public final boolean collapsed;
    /**
     * The HTML source passed back to renderText, which parses it afresh on each click.
     */
    public final String htmlText;

    public ExpandCollapseSpan(Object owner, TextView textView, boolean collapsed, String htmlText, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.textView = textView;
        this.collapsed = collapsed;
        this.htmlText = htmlText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Setting the same layout params requests a new layout of the view before the text
                // changes.
                this.textView.setLayoutParams(this.textView.getLayoutParams());
                // renderText saves the view's first text in its tag, so the tag must be set before
                // a click.
                this.textView.setText(this.textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                this.textView.invalidate();
                if (this.collapsed) {
                    Object tag = this.textView.getTag();
                    // Expand callbacks come first: the span callback is told only when no expand
                    // callback is registered under the same String tag, and a non-String tag
                    // notifies neither.
                    if ((tag instanceof String) && ((ExpandableTextHelper) this.owner).expandCallbacks.get(tag) != null) {
                        ICallbackForExpandedTextView expandCallback = (ICallbackForExpandedTextView) ((ExpandableTextHelper) this.owner).expandCallbacks.get(tag);
                        Objects.requireNonNull(expandCallback);
                        expandCallback.setTextViewState("expanded");
                    } else if ((tag instanceof String) && ((ExpandableTextHelper) this.owner).spanCallbacks.get(tag) != null) {
                        SpanCallbackExpandedTextView spanCallback = (SpanCallbackExpandedTextView) ((ExpandableTextHelper) this.owner).spanCallbacks.get(tag);
                        Objects.requireNonNull(spanCallback);
                        spanCallback.setTextViewState("expanded");
                    }
                    ((ExpandableTextHelper) this.owner).renderText(((ExpandableTextHelper) this.owner).context, this.textView, -1, "", false, this.htmlText);
                    return;
                }
                ((ExpandableTextHelper) this.owner).renderText(((ExpandableTextHelper) this.owner).context, this.textView, ((ExpandableTextHelper) this.owner).maxLines, ((ExpandableTextHelper) this.owner).readMoreText, true, this.htmlText);
                return;
            // Same steps as kind 0, against EventNorneToHelper and its own span callback type.
            default:
                this.textView.setLayoutParams(this.textView.getLayoutParams());
                this.textView.setText(this.textView.getTag().toString(), TextView.BufferType.SPANNABLE);
                this.textView.invalidate();
                if (this.collapsed) {
                    Object tag2 = this.textView.getTag();
                    if ((tag2 instanceof String) && ((EventNorneToHelper) this.owner).expandCallbacks.get(tag2) != null) {
                        ICallbackForExpandedTextView expandCallback = (ICallbackForExpandedTextView) ((EventNorneToHelper) this.owner).expandCallbacks.get(tag2);
                        Objects.requireNonNull(expandCallback);
                        expandCallback.setTextViewState("expanded");
                    } else if ((tag2 instanceof String) && ((EventNorneToHelper) this.owner).spanCallbacks.get(tag2) != null) {
                        com.oblalin.aurora.zeus.recognition.interfaces.SpanCallbackExpandedTextView spanCallback = (com.oblalin.aurora.zeus.recognition.interfaces.SpanCallbackExpandedTextView) ((EventNorneToHelper) this.owner).spanCallbacks.get(tag2);
                        Objects.requireNonNull(spanCallback);
                        spanCallback.setTextViewState("expanded");
                    }
                    ((EventNorneToHelper) this.owner).renderText(((EventNorneToHelper) this.owner).context, this.textView, -1, "", false, this.htmlText);
                    return;
                }
                ((EventNorneToHelper) this.owner).renderText(((EventNorneToHelper) this.owner).context, this.textView, ((EventNorneToHelper) this.owner).maxLines, ((EventNorneToHelper) this.owner).readMoreText, true, this.htmlText);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // super runs first so the default link paint is set, then color and underline are
                // overridden.
                super.updateDrawState(textPaint);
                textPaint.setColor(AppPreferences.getBrandColorInt());
                textPaint.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(BrandPreferences.getBrandColor());
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
