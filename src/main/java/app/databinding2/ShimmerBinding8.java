package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

import error.ErrorViewModel;

/**
 * Skeleton of three placeholder rows over a shimmer, bound to whether the rows show and to an
 * error model whose online mode hides the shimmer.
 */
public abstract class ShimmerBinding8 extends p_2 {
  public final View siteRow1;

  public final View siteRow2;

  public final View siteRow3;

  public final CustomShimmerFrameLayout shimmerLayout;

  public Boolean visible;

  public ErrorViewModel model;

  public ShimmerBinding8(Object _bindingComponent, View _root, View siteRow1, View siteRow2,
      View siteRow3, CustomShimmerFrameLayout shimmerLayout) {
    // One observable local field: the model's online mode.
    super(_root, 1, _bindingComponent);
    this.siteRow1 = siteRow1;
    this.siteRow2 = siteRow2;
    this.siteRow3 = siteRow3;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setVisible(Boolean visible);

  public abstract void setModel(ErrorViewModel model);
}
