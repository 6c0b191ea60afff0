package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.BitSet;

/**
 * The compat shadow of a shape drawable: the recorded shadow of each of its four corners and four
 * edges; a set bit (corners 0 to 3, edges 4 to 7) marks a side whose shadow is still missing.
 */
public class ShadowShapeDrawable {

    public final BitSet compatShadowFlags = new BitSet(8);
    public final ShadowOperation[] cornerShadowOperations = new ShadowOperation[4];
    public final ShadowOperation[] edgeShadowOperations = new ShadowOperation[4];

    /** Draws the recorded corner and edge shadows. */
    public void drawCompatShadow(Canvas canvas, Paint paint) {
        Matrix identity = new Matrix();
        for (int i = 0; i < 4; i++) {
            if (cornerShadowOperations[i] != null) {
                cornerShadowOperations[i].draw(identity, canvas, paint);
            }
            if (edgeShadowOperations[i] != null) {
                edgeShadowOperations[i].draw(identity, canvas, paint);
            }
        }
    }
}
