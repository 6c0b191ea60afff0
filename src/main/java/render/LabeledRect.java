/*
 * Pairs a rectangle with a nullable boxed index and a text label. All three references are fixed
 * at construction.
 */
package render;

import android.graphics.RectF;

public final class LabeledRect {
    public final RectF bounds;
    public final Integer index;
    public final String label;

    public LabeledRect(RectF bounds, Integer index, String label) {
        this.bounds = bounds;
        this.index = index;
        this.label = label;
    }
}
