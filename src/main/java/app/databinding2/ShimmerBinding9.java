/*
 * Abstract binding that holds one CustomShimmerFrameLayout and a public ErrorViewModel field that
 * subclasses set through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;
import error.ErrorViewModel;

public abstract class ShimmerBinding9 extends p_2 {

    public  ErrorViewModel viewModel;
    public  final CustomShimmerFrameLayout shimmerLayout;
  public ShimmerBinding9(java.lang.Object _bindingComponent, android.view.View _root
      , CustomShimmerFrameLayout shimmerLayout
        ) {
    // Passes root, 1 and the component to p_2, then keeps the shimmer layout in a final field.
    super(_root, 1, _bindingComponent);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setViewModel(ErrorViewModel viewModel);

  /** The shimmer container under the name the people search uses. */
  public CustomShimmerFrameLayout getSkeletonLayout() {
    return shimmerLayout;
  }
}
