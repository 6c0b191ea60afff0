package androidx.recyclerview.widget;

import android.graphics.Canvas;

/**
 * Swipe callback of an ItemTouchHelper under the short member names its subclasses override:
 * rows swipe to the left and are not dragged.
 */
public abstract class d0_2 extends ItemTouchHelper.Callback {
    /** Called when a row was swiped away. */
    public abstract void h(RecyclerView.ViewHolder viewHolder);

    /** Called when a drag would move a row; rows are not moved. */
    public abstract void g();

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        g();
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        h(viewHolder);
    }

    public void f(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        f(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /** The share of the row width a swipe must pass to count. */
    public float c() {
        return super.getSwipeThreshold(null);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return c();
    }

    /** The fling speed that counts as a swipe, from the default {@code defaultValue}. */
    public float d(float defaultValue) {
        return super.getSwipeEscapeVelocity(defaultValue);
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return d(defaultValue);
    }

    /** The highest fling speed used for a swipe, from the default {@code defaultValue}. */
    public float b(float defaultValue) {
        return super.getSwipeVelocityThreshold(defaultValue);
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return b(defaultValue);
    }
}
