package androidx.recyclerview.widget;

import android.graphics.Canvas;

/** RecyclerView.ItemDecoration whose drawing under the items is done in {@link #c}. */
public abstract class x0_2 extends RecyclerView.ItemDecoration {
    /** Draws the decoration into {@code canvas} before the items of {@code parent} are drawn. */
    public abstract void c(Canvas canvas, RecyclerView parent);

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        c(canvas, parent);
    }
}
