/*
 * Checks how StyledTypefaceSpan adapts a paint when it replaces the paint's typeface.
 * RecordingPaint remembers fake bold, and each case loops over kinds 0 and 1 to show that both
 * give the same result. The span compares the style the paint had with the style of the new
 * typeface. It fakes bold or skews for italic only where the new typeface lacks a style the paint
 * asked for.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StyledTypefaceSpanTest {
    /** Records fake bold, which Robolectric's Paint does not keep. */
    private static final class RecordingPaint extends TextPaint {
        /**
         * Set by the override below, so the cases can read it back.
         */
        boolean fakeBold;

        RecordingPaint(Typeface typeface) {
            setTypeface(typeface);
        }

        @Override
        public void setFakeBoldText(boolean fakeBoldText) {
            fakeBold = fakeBoldText;
            // Passing the call on keeps the real paint state in step with the recorded flag.
            super.setFakeBoldText(fakeBoldText);
        }
    }

    /**
     * A paint that starts with the default typeface of the given style, standing in for text
     * already styled before the span applies.
     */
    private static RecordingPaint paintWith(int style) {
        return new RecordingPaint(Typeface.defaultFromStyle(style));
    }

    @Test
    public void fakesOnlyTheStyleBitsTheNewTypefaceLacks() {
        Typeface italic = Typeface.defaultFromStyle(Typeface.ITALIC);
        for (int kind = 0; kind < 2; kind++) {
            StyledTypefaceSpan span = new StyledTypefaceSpan(italic, kind);
            RecordingPaint draw = paintWith(Typeface.BOLD_ITALIC);
            span.updateDrawState(draw);
            // The paint asked for bold italic but the new typeface is only italic, so bold is
            // faked and no skew is added.
            assertTrue(draw.fakeBold);
            assertEquals(0f, draw.getTextSkewX(), 0f);
            assertSame(italic, draw.getTypeface());

            RecordingPaint measure = paintWith(Typeface.BOLD_ITALIC);
            // Measuring must apply the same changes as drawing, or text width would not match what
            // is drawn.
            span.updateMeasureState(measure);
            assertTrue(measure.fakeBold);
            assertSame(italic, measure.getTypeface());
        }
    }

    @Test
    public void skewsForMissingItalicAndFakesNothingFromAPlainPaint() {
        Typeface normal = Typeface.defaultFromStyle(Typeface.NORMAL);
        for (int kind = 0; kind < 2; kind++) {
            RecordingPaint wasItalic = paintWith(Typeface.ITALIC);
            new StyledTypefaceSpan(normal, kind).updateDrawState(wasItalic);
            // The paint asked for italic but the new typeface is normal, so the span skews by
            // -0.25 and fakes no bold.
            assertEquals(-0.25f, wasItalic.getTextSkewX(), 0f);
            assertFalse(wasItalic.fakeBold);

            // A paint with no typeface asks for no style, so nothing is faked even though the span
            // brings bold italic.
            RecordingPaint plain = new RecordingPaint(null);
            new StyledTypefaceSpan(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC), kind).updateDrawState(plain);
            assertFalse(plain.fakeBold);
            assertEquals(0f, plain.getTextSkewX(), 0f);
        }
    }
}
