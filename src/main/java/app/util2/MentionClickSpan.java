/*
 * A clickable span that forwards taps to a callback looked up for its text view and draws as grey
 * text without underline. The text view's tag, if it is a String, is the key into
 * callback.spanCallbacks. With no String tag or no entry for it, a tap does nothing. Both branches
 * of each switch are the same, so kind changes nothing.
 */
package app.util2;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.recognition.interfaces.SpanCallbackExpandedTextView;

import java.util.Objects;

public final class MentionClickSpan extends ClickableSpan {

    public final int kind;
    public final EventNorneToHelper callback;
    public final TextView textView;

    public MentionClickSpan(EventNorneToHelper callback, TextView textView, int operation) {
        this.kind = operation;
        this.callback = callback;
        this.textView = textView;
    }

    @Override
    public void onClick(View widget) {
        switch (kind) {
            case 0:
                Object tagClickedTag = textView.getTag();
                // Example: a tag "a1" mapped in spanCallbacks gets textViewClicked, while a null
                // tag fails the instanceof test before any lookup.
                if ((tagClickedTag instanceof String) && callback.spanCallbacks.get(tagClickedTag) != null) {
                    SpanCallbackExpandedTextView callbackInfo = (SpanCallbackExpandedTextView) callback.spanCallbacks.get(tagClickedTag);
                    Objects.requireNonNull(callbackInfo);
                    callbackInfo.textViewClicked();
                }
                break;

            default:
                Object tagClickedTag2 = textView.getTag();
                if ((tagClickedTag2 instanceof String) && callback.spanCallbacks.get(tagClickedTag2) != null) {
                    SpanCallbackExpandedTextView callbackInfo = (SpanCallbackExpandedTextView) callback.spanCallbacks.get(tagClickedTag2);
                    Objects.requireNonNull(callbackInfo);
                    callbackInfo.textViewClicked();
                }
                break;

        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (kind) {
            case 0:
                // super applies the link colour and underline first; the next two calls override
                // both.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // The colour is resolved from callback.context on every draw.
                ds.setColor(ContextCompat.getColor(callback.context, R.color.black_60));
                break;

            default:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(callback.context, R.color.black_60));
                break;

        }
    }
}
