/*
 * Forwards taps on rendered text to the callback ExpandableTextHelper keeps in spanCallbacks under
 * the view's tag, and draws that text without underline in a color picked by the helper's expanded
 * flag. buildCollapsedText creates kind 0 and setHtml kind 1; both kinds run the same steps.
 */
package app.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.recognition.interfaces.SpanCallbackExpandedTextView;

import java.util.Objects;

public final class TagClickSpan extends ClickableSpan {
    /**
     * Only 0 and all other values are told apart, and both branches do the same work.
     */
    public final int kind;
    public final ExpandableTextHelper helper;
    public final TextView textView;

    /**
     * textView must be the view whose text holds this span, since the callback is found through
     * its tag.
     */
    public TagClickSpan(ExpandableTextHelper expandableTextHelper, TextView textView, int kind) {
        this.kind = kind;
        this.helper = expandableTextHelper;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Object tag = this.textView.getTag();
                // A tag that is not a String, or one with no callback, makes the tap do nothing.
                if ((tag instanceof String) && this.helper.spanCallbacks.get(tag) != null) {
                    SpanCallbackExpandedTextView callback = (SpanCallbackExpandedTextView) this.helper.spanCallbacks.get(tag);
                    Objects.requireNonNull(callback);
                    callback.textViewClicked();
                    return;
                }
                return;
            default:
                Object tag2 = this.textView.getTag();
                if ((tag2 instanceof String) && this.helper.spanCallbacks.get(tag2) != null) {
                    SpanCallbackExpandedTextView callback2 = (SpanCallbackExpandedTextView) this.helper.spanCallbacks.get(tag2);
                    Objects.requireNonNull(callback2);
                    callback2.textViewClicked();
                    return;
                }
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // super applies the default link paint first; underline and color are then
                // overridden.
                super.updateDrawState(textPaint);
                int color;
                textPaint.setUnderlineText(false);
                ExpandableTextHelper expandableTextHelper = this.helper;
                // expanded true picks black_90, false black_60.
                if (expandableTextHelper.expanded) {
                    // Uses the context renderText last stored on the helper, so renderText must
                    // have run before the span is drawn.
                    Context context = expandableTextHelper.context;
                    color = ContextCompat.getColor(context, R.color.black_90);
                } else {
                    Context context2 = expandableTextHelper.context;
                    color = ContextCompat.getColor(context2, R.color.black_60);
                }
                textPaint.setColor(color);
                return;
            default:
                super.updateDrawState(textPaint);
                int color2;
                textPaint.setUnderlineText(false);
                ExpandableTextHelper expandableTextHelper2 = this.helper;
                if (expandableTextHelper2.expanded) {
                    Context context3 = expandableTextHelper2.context;
                    color2 = ContextCompat.getColor(context3, R.color.black_90);
                } else {
                    Context context4 = expandableTextHelper2.context;
                    color2 = ContextCompat.getColor(context4, R.color.black_60);
                }
                textPaint.setColor(color2);
                return;
        }
    }
}
