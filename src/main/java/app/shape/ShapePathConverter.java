package app.shape;

import android.graphics.Matrix;

import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.google.android.material.shape.ShapePath;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Optional;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import shape.PathShadowOperation;
import shape.ShadowOperation;
import shape.ShadowPath;
import shape.ShadowShapeDrawable;

/**
 * Records the corner and edge shadow operations of a shape drawable, and wraps the
 * result of another converter in an {@link Optional}.
 */
public final class ShapePathConverter implements ShapeAppearancePathProvider.PathListener, Converter<ResponseBody, Optional<Object>> {
    public final Object source;
    public static ShapePathConverter instance;

    /**
     * Double-checked lazy creation; the field is not volatile, so another thread may see the
     * reference before the constructor has run.
     */
    public static ShapePathConverter getInstance() {
        if (instance == null) {
            synchronized (ShapePathConverter.class) {
                if (instance == null) {
                    instance = new ShapePathConverter();
                }
            }
        }
        return instance;
    }
    /**
     * The default source is a PublishSubject, so the listener and converter methods fail on the
     * cast unless built with the other constructor.
     */
    public ShapePathConverter() {
        subject = PublishSubject.create();
        source = subject;
    }
    public ShapePathConverter(Object source) {
        this.source = source;
        this.subject = null;
    }

    /** The event stream of the shared no-argument instance (null for the other constructor). */
    public final PublishSubject<Object> subject;

    /**
     * Stores the shadow operations of a corner path in the drawable.
     */
    @Override
    public void onCornerPathCreated(ShapePath path, Matrix matrix, int index) {
        ShadowPath shapePath = (ShadowPath) path;
        // Source must be a ShadowShapeDrawable here; any other object throws ClassCastException.
        ShadowShapeDrawable object = (ShadowShapeDrawable) source;
        BitSet bs = object.compatShadowFlags;
        shapePath.getClass();
        // Clearing the bit marks corner index as not needing a compat shadow; corners use bits 0
        // to 3.
        bs.set(index, false);
        ShadowOperation[] cur = object.cornerShadowOperations;
        // The connecting shadow must be added before the operations are copied, or the copy would
        // lack the final joining segment.
        shapePath.addConnectingShadow(shapePath.endShadowAngle);
        // Matrix and list are copied because the caller may reuse both for the next corner.
        Matrix matrix1 = new Matrix(matrix);
        ArrayList<ShadowOperation> clone = new ArrayList<>(shapePath.shadowOperations);
        cur[index] = new PathShadowOperation(clone, matrix1);
    }

    /**
     * Stores the shadow operations of an edge path in the drawable.
     */
    @Override
    public void onEdgePathCreated(ShapePath path, Matrix matrix, int index) {
        ShadowPath shapePath = (ShadowPath) path;
        ShadowShapeDrawable object = (ShadowShapeDrawable) source;
        BitSet bs = object.compatShadowFlags;
        shapePath.getClass();
        // Edges share the same BitSet after the four corner bits, so edge 2 clears bit 6.
        bs.set(index + 4, false);
        ShadowOperation[] cur = object.edgeShadowOperations;
        shapePath.addConnectingShadow(shapePath.endShadowAngle);
        Matrix matrix2 = new Matrix(matrix);
        ArrayList<ShadowOperation> clone = new ArrayList<>(shapePath.shadowOperations);
        cur[index] = new PathShadowOperation(clone, matrix2);
    }

    /**
     * Converts the response with the wrapped converter and wraps the result in an Optional.
     */
    @Override
    public Optional<Object> convert(ResponseBody response) throws IOException {
        // Source must be another Converter for this path; a null result becomes Optional.empty().
        Converter converter = (Converter) source;
        return Optional.ofNullable(converter.convert(response));
    }
}
