package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * This layout will make textView vertical continuous without any mismatch if any added between two textviews.
 */
public class SimpplrTextView extends AppCompatTextView {
    // Can be enabled to fix vertical position of the text according to it's font metrics.
    public final boolean adjustForFontMetrics = true;

    // FontMetrics object that holds the values of fontMetrics of this textView.
    public Paint.FontMetricsInt fontMetrics;

    public SimpplrTextView(Context context) {
        super(context);
        // Font padding is turned off so the lines sit flush against neighbouring views.
        setIncludeFontPadding(false);
    }

    public SimpplrTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // if not configured to this do not adjust anything.
        if (adjustForFontMetrics) {
            // adjust fontMetrics
            if (fontMetrics == null) {
                // Metrics are read once and cached; a later change of text size or typeface is not
                // picked up.
                fontMetrics = new Paint.FontMetricsInt();
                getPaint().getFontMetricsInt(fontMetrics);
            }

            // translate the text at the top of the canvas of the textView.
            canvas.translate(0, fontMetrics.top - fontMetrics.ascent);
        }
        // after all transformation perform the drawing to fit internal text view.
        super.onDraw(canvas);
    }
}
