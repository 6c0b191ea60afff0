package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;
import error.ErrorViewModel;

/**
 * Base for a shimmer placeholder; one observable local field is reserved.
 */
public abstract class ShimmerBinding9 extends ViewDataBinding {

    public  ErrorViewModel viewModel;
    public  final CustomShimmerFrameLayout shimmerLayout;
  public ShimmerBinding9(java.lang.Object _bindingComponent, android.view.View _root
      , CustomShimmerFrameLayout shimmerLayout
        ) {
    super(_root, 1, _bindingComponent);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setViewModel(ErrorViewModel viewModel);
}
