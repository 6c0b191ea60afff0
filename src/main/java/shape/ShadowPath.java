package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.material.shape.ShapePath;

import java.util.ArrayList;
import java.util.List;

/** A shape path that also records the pieces of its compat shadow. */
public class ShadowPath extends ShapePath {

    /** The shadow pieces recorded so far, in drawing order. */
    public final List<ShadowOperation> shadowOperations = new ArrayList<>();

    /**
     * Joins the shadow from the current angle to nextShadowAngle with an arc at the path's end
     * point; nothing is added when the angles match or the turn is over half a circle.
     */
    public void addConnectingShadow(float nextShadowAngle) {
        if (currentShadowAngle == nextShadowAngle) {
            return;
        }
        float sweep = ((nextShadowAngle - currentShadowAngle) + 360f) % 360f;
        if (sweep > 180f) {
            return;
        }
        shadowOperations.add(new ArcShadow(endX, endY, currentShadowAngle, sweep));
        currentShadowAngle = nextShadowAngle;
    }

    /** The arc that turns the shadow around a corner point. */
    private static final class ArcShadow extends ShadowOperation {
        private final float x;
        private final float y;
        private final float startAngle;
        private final float sweepAngle;

        ArcShadow(float x, float y, float startAngle, float sweepAngle) {
            this.x = x;
            this.y = y;
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
        }

        @Override
        public void draw(Matrix transform, Canvas canvas, Paint paint) {
            float radius = paint.getStrokeWidth();
            canvas.save();
            canvas.concat(transform);
            canvas.drawArc(new RectF(x - radius, y - radius, x + radius, y + radius), startAngle, sweepAngle, false, paint);
            canvas.restore();
        }
    }
}
