/*
 * A TypefaceSpan that puts a given Typeface on the paint for both drawing and measuring. It fakes
 * any bold or italic that the previous typeface had and the new one lacks. Both styleKind paths
 * take the same steps.
 */
package app.holder;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class StyledTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;
    public final int styleKind;

    public StyledTypefaceSpan(Typeface typeface, int styleKind) {
        super("");
        this.typeface = typeface;
        this.styleKind = styleKind;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (styleKind) {
            case 0: {
                applyTypefaceStyle(ds, typeface);
                break;
            }
            default: {
                applyTypefaceStyleLegacy(ds, typeface);
            }
        }

    }

    /**
     * Applying the same change when measuring keeps measured widths in step with the drawn glyphs.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        switch (styleKind) {
            case 0: {
                applyTypefaceStyle(paint, typeface);
                break;
            }
            default: {
                applyTypefaceStyleLegacy(paint, typeface);
            }
        }
    }

    public static void applyTypefaceStyle(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            // A paint with no typeface counts as plain style, so nothing is faked.
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }
        // These are the style bits the old typeface had that tf lacks: an old BOLD_ITALIC (3) with
        // a NORMAL tf gives 3, so fake bold and a -0.25 skew are both applied, while an old BOLD
        // with a BOLD tf gives 0.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            // Fake bold and skew are only switched on here and are never cleared.
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }

    public static void applyTypefaceStyleLegacy(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
