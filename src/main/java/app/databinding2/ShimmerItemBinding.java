/*
 * Abstract binding base holding only a shimmer frame layout, supplied by a subclass constructor,
 * with no variables or update logic of its own.
 */
package app.databinding2;

import android.view.View;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerItemBinding extends androidx.databinding.p_2 {
    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerItemBinding(Object _bindingComponent, View _root
        , CustomShimmerFrameLayout shimmerLayoutView) {
        super(_root, 0, _bindingComponent);
        this.shimmerLayout = shimmerLayoutView;
    }
}
