package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/** The shadow pieces recorded for one corner or edge path, with the matrix of that path. */
public final class PathShadowOperation extends ShadowOperation {

    private final List<ShadowOperation> operations;
    private final Matrix matrix;

    public PathShadowOperation(List<ShadowOperation> operations, Matrix matrix) {
        this.operations = new ArrayList<>(operations);
        this.matrix = matrix;
    }

    /** Draws each recorded piece in the path's own space, then in the given transform. */
    @Override
    public void draw(Matrix transform, Canvas canvas, Paint paint) {
        Matrix combined = new Matrix(matrix);
        combined.postConcat(transform);
        for (ShadowOperation operation : operations) {
            operation.draw(combined, canvas, paint);
        }
    }
}
