package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** One piece of a shape's compat shadow (a line, an arc or a recorded path), drawn with paint. */
public abstract class ShadowOperation {

    /** Draws this piece on canvas in the space of transform. */
    public abstract void draw(Matrix transform, Canvas canvas, Paint paint);
}
