package com.google.android.material.bottomappbar;

import com.google.android.material.shape.MaterialShapeDrawable;

/** Access to a bar's shape and top edge offsets, which the fab callbacks outside this package move. */
public final class BottomAppBarEdges {

    private BottomAppBarEdges() {
    }

    /** The bar's background shape (the bar sets its MaterialShapeDrawable as background). */
    public static MaterialShapeDrawable shape(BottomAppBar bar) {
        return (MaterialShapeDrawable) bar.getBackground();
    }

    public static BottomAppBarTopEdgeTreatment topEdge(BottomAppBar bar) {
        return (BottomAppBarTopEdgeTreatment) shape(bar).getShapeAppearanceModel().getTopEdge();
    }

    public static void setHorizontalOffset(BottomAppBarTopEdgeTreatment edge, float offset) {
        edge.setHorizontalOffset(offset);
    }

    public static float getCradleVerticalOffset(BottomAppBarTopEdgeTreatment edge) {
        return edge.getCradleVerticalOffset();
    }

    public static void setCradleVerticalOffset(BottomAppBarTopEdgeTreatment edge, float offset) {
        edge.setCradleVerticalOffset(offset);
    }
}
