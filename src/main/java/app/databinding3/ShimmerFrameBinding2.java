/*
 * Abstract binding base that keeps the shimmer layout view and an ErrorViewModel field, leaving
 * setViewModel to subclasses.
 */
package app.databinding3;

import android.view.View;

import app.ui.shimmer.ErrorViewModel;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerFrameBinding2 extends androidx.databinding.p_2 {

    public final CustomShimmerFrameLayout shimmerLayout;
    public ErrorViewModel viewModel;

    public ShimmerFrameBinding2(Object _bindingComponent, View _root, CustomShimmerFrameLayout shimmerLayout) {
        super(_root, 1, _bindingComponent);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(ErrorViewModel viewModel);
}
