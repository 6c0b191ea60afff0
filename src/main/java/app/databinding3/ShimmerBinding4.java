/*
 * Abstract base holding one CustomShimmerFrameLayout and an ErrorViewModel field that subclasses
 * set through setViewModel. The constructor passes the root, the number 1 and the binding
 * component to p_2.
 */
package app.databinding3;

import android.view.View;

import app.ui.shimmer.ErrorViewModel;

import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerBinding4 extends androidx.databinding.p_2 {

  public ErrorViewModel viewModel;

  public final CustomShimmerFrameLayout shimmerLayout;

  public ShimmerBinding4(Object _bindingComponent, View _root,
      CustomShimmerFrameLayout shimmerLayout) {
    super(_root, 1, _bindingComponent);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setViewModel(ErrorViewModel viewModel);
}
