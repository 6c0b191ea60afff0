/*
 * setText turns any non-null text into a spannable, has addImages scan it for markers, and passes
 * the result to the superclass. addImages looks up each marker's name among the app's drawables
 * and lays an image span over the whole marker, so the image replaces the marker text on screen. A
 * marker whose name has no drawable stays visible as plain text.
 */
package com.oblalin.aurora.zeus.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that draws "[img src=name/]" markers in its text as the drawable resource of that name
 * (for example the lock of a private site), sized to the text.
 */
public class TextViewWithImages extends AppCompatTextView {

    /**
     * Group 1 captures the name, limited to letters, digits and underscores; "[img src=a_b1/]"
     * yields "a_b1".
     */
    private static final Pattern IMAGE_MARKER = Pattern.compile("\\[img src=([a-zA-Z0-9_]+)/\\]");

    public TextViewWithImages(Context context) {
        super(context);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithImages(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            super.setText(null, type);
            return;
        }
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        // The text size is truncated to whole pixels, so 42.7 gives a 42 by 42 image.
        addImages(getContext(), spannable, (int) getTextSize());
        // The requested type is overridden so the image spans are kept.
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private static void addImages(Context context, Spannable spannable, int size) {
        Matcher matcher = IMAGE_MARKER.matcher(spannable);
        while (matcher.find()) {
            // A marker already covered by an image span is left as it is.
            boolean covered = false;
            for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                // getSpans also returns spans that only overlap the marker; only one lying wholly
                // inside it counts.
                if (spannable.getSpanStart(span) >= matcher.start() && spannable.getSpanEnd(span) <= matcher.end()) {
                    covered = true;
                    break;
                }
            }
            if (covered) {
                continue;
            }
            int id = context.getResources().getIdentifier(matcher.group(1), "drawable", context.getPackageName());
            // getIdentifier gives 0 when no drawable has that name.
            if (id == 0) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, id);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            // With exclusive edges, text typed at either end of the marker does not join the image
            // span.
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
