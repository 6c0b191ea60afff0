/*
 * Abstract binding for a shimmer loading layout: one CustomShimmerFrameLayout fixed at
 * construction, plus an Integer count that subclasses store through setCount.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerBinding extends p_2 {

    public Integer count;

    public abstract void setCount(Integer count);

    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(Object _bindingComponent, View _root, CustomShimmerFrameLayout shimmerLayout) {
        super(_root, 0, _bindingComponent);
        this.shimmerLayout = shimmerLayout;
    }
}
