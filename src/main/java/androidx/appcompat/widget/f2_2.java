/*
 * Each touch is routed by kind to a target cast to the type that kind expects, and a wrong target
 * type fails with a cast error. Kinds 4 and 7 share one flow. The swiped position and the
 * pending-removal list live on the holder, and this listener both reads and changes them. The two
 * private helpers decide whether a touch lands on the swiped row.
 */
package androidx.appcompat.widget;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch listeners chosen by {@code kind}: 3 shows the files search field's cursor when it is
 * touched, 4 and 7 hand touches on the swiped row of a swipe-button list to its gesture detector
 * and close the row when the touch falls outside it, 6 runs the global search when the "see
 * results" row is released.
 */
public class f2_2 implements View.OnTouchListener {
    private final Object target;
    private final int kind;

    public f2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 3:
                ((com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment) target).searchEditText.setCursorVisible(true);
                return false;
            case 4: {
                app.util.HotspotRegionHolder holder = (app.util.HotspotRegionHolder) target;
                // A negative swiped position means no row is open, so the touch passes through
                // untouched.
                if (holder.swipedPosition < 0) {
                    return false;
                }
                if (onSwipedRow(holder.recyclerView, holder.swipedPosition, event)) {
                    holder.gestureDetector.onTouchEvent(event);
                } else if (isTrackedAction(event)) {
                    // The position is queued before being reset to -1, since the reset would lose
                    // it, and the queue is processed only after the reset.
                    holder.pendingRemovals.add(holder.swipedPosition);
                    holder.swipedPosition = -1;
                    holder.processPendingRemovals();
                }
                // Returning false lets the view go on handling the same touch, such as scrolling
                // the list.
                return false;
            }
            case 7: {
                app.util2.ZeusHotspotRegionHolder holder = (app.util2.ZeusHotspotRegionHolder) target;
                if (holder.swipedPosition < 0) {
                    return false;
                }
                if (onSwipedRow(holder.recyclerView, holder.swipedPosition, event)) {
                    holder.gestureDetector.onTouchEvent(event);
                } else if (isTrackedAction(event)) {
                    holder.pendingRemovals.add(holder.swipedPosition);
                    holder.swipedPosition = -1;
                    holder.drainPendingRemovals();
                }
                return false;
            }
            case 6:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment.doGlobalSearch(
                            (com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment) target);
                }
                // True is returned for every action, so the row consumes the whole gesture even
                // though only the release runs the search.
                return true;
            default:
                // An unknown kind only fails at the first touch, not when the listener is built.
                throw new IllegalArgumentException("No touch listener of kind " + kind);
        }
    }

    private static boolean isTrackedAction(MotionEvent event) {
        int action = event.getAction();
        return action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE;
    }

    /** Whether a down, up or move touch falls vertically within the swiped row. */
    private static boolean onSwipedRow(RecyclerView recyclerView, int position, MotionEvent event) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // A row that is not laid out has no view holder, so the touch counts as outside it and a
        // tracked action closes the row.
        if (holder == null || !isTrackedAction(event)) {
            return false;
        }
        // Raw coordinates are screen coordinates, matching the global rect below. For example, a
        // row spanning 200 to 320 holds y 250, while y 200 is outside because both bounds are
        // strict.
        Point point = new Point((int) event.getRawX(), (int) event.getRawY());
        Rect rect = new Rect();
        holder.itemView.getGlobalVisibleRect(rect);
        return rect.top < point.y && rect.bottom > point.y;
    }
}
