/*
 * Lines carousel cards up with the list's padded start edge. findSnapView picks the child whose
 * start is closest to that edge, and calculateDistanceToFinalSnap gives the scroll that brings it
 * there. For kind 1, findTargetSnapPosition takes that snapped card and moves the fling target at
 * most one position away from it.
 */
package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snapping for horizontal carousels. Kind 0 lines the nearest card up with the list's start edge;
 * kind 1 does the same but a fling moves at most one card, like a pager.
 */
public class CarouselSnapHelper extends LinearSnapHelper {

    /**
     * Set once; every value other than 1 behaves like 0.
     */
    private final int kind;

    public CarouselSnapHelper(int kind) {
        this.kind = kind;
    }

    public final void attachTo(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    private static OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.canScrollVertically()
                ? OrientationHelper.createVerticalHelper(layoutManager)
                : OrientationHelper.createHorizontalHelper(layoutManager);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        OrientationHelper h = helper(layoutManager);
        // A card starting at 120 with start padding 16 needs a scroll of 104; a card starting
        // before the padding gives a negative distance.
        int distance = h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        return layoutManager.canScrollHorizontally() ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // At the end of the list the last card stays fully visible instead of snapping back.
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition()
                == layoutManager.getItemCount() - 1) {
            // Null tells the snap helper to leave the list where it stopped.
            return null;
        }
        OrientationHelper h = helper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) continue;
            // With starts at -40 and 300 and no padding the distances are 40 and 300, so the first
            // child wins; on a tie the earlier child stays because the test is strict.
            int d = Math.abs(h.getDecoratedStart(child) - h.getStartAfterPadding());
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Kind 0 keeps the position that the base class works out from the velocity.
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (kind != 1 || target == RecyclerView.NO_POSITION) return target;
        View current = findSnapView(layoutManager);
        // At the list's end findSnapView returns null, so the base target is used.
        if (current == null) return target;
        int position = layoutManager.getPosition(current);
        // Zero velocity counts as backward.
        boolean forward = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        // From position 3 of 10, a forward fling gives 4; from 9 it stays at 9, and a backward
        // fling from 0 stays at 0.
        return forward ? Math.min(position + 1, layoutManager.getItemCount() - 1) : Math.max(position - 1, 0);
    }
}
