/*
 * A TextView with font padding turned off that shifts its drawing vertically by the gap between
 * the font's top and ascent.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SimpplrTextView extends AppCompatTextView {

    public final boolean ascentAdjustEnabled = true;

    public Paint.FontMetricsInt fontMetrics;

    public SimpplrTextView(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    public SimpplrTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (ascentAdjustEnabled) {
            if (fontMetrics == null) {
                fontMetrics = new Paint.FontMetricsInt();
                getPaint().getFontMetricsInt(fontMetrics);
            }
            // Top normally lies above ascent, so the difference is negative and moves the text up;
            // top -30 with ascent -26 moves it up 4 pixels. The metrics are read on the first draw
            // and reused on every later one.
            canvas.translate(0, fontMetrics.top - fontMetrics.ascent);
        }
        super.onDraw(canvas);
    }

}
