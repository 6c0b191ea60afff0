/*
 * Holds the question skeleton's CustomShimmerFrameLayout in a public final field that a subclass
 * constructor assigns once, and getSkeletonLayoutQuestion returns that same object.
 */
package app.surveys.databinding;

import android.view.View;

import com.oblalin.aurora.commons.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerFrameBinding extends androidx.databinding.p_2 {
    public final CustomShimmerFrameLayout shimmerLayout;
    public ShimmerFrameBinding(Object _bindingComponent, View _root, CustomShimmerFrameLayout shimmerLayout) {
        super(_root, 0, _bindingComponent);
        this.shimmerLayout = shimmerLayout;
    }

    /** The shimmer under its layout id in the question skeleton. */
    public CustomShimmerFrameLayout getSkeletonLayoutQuestion() {
        return shimmerLayout;
    }
}
