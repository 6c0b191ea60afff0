/*
 * Declares the base binding for a shimmer placeholder layout: it keeps the shimmer frame view
 * passed to its constructor, and subclasses supply setShimmerData for the ErrorViewModel it binds.
 */
package app.databinding2;

import android.view.View;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

import error.ErrorViewModel;

public abstract class ShimmerBinding extends androidx.databinding.p_2 {

    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(Object _bindingComponent, View _root,
                       CustomShimmerFrameLayout shimmerLayout) {
        super(_root, 1, _bindingComponent);
        this.shimmerLayout = shimmerLayout;
    }
    public abstract void setShimmerData(ErrorViewModel ShimmerData);

    public ErrorViewModel mShimmerModel;

}
