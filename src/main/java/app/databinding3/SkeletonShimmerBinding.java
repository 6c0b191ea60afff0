/*
 * Holds the shimmer frame layout of a skeleton loading view and a HomeViewModel field that this
 * class does not assign; setViewModel is left to a subclass.
 */
package app.databinding3;

import android.view.View;

import app.carousel2.HomeViewModel;

import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class SkeletonShimmerBinding extends androidx.databinding.p_2 {
    public final CustomShimmerFrameLayout shimmerLayout;
    public HomeViewModel viewModel;

    public SkeletonShimmerBinding(Object _bindingComponent, View _root, CustomShimmerFrameLayout shimmerLayout) {
        super(_root, 1, _bindingComponent);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}
