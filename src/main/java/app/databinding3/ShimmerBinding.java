/*
 * Holds a shimmer layout view and an ErrorViewModel variable. The constructor stores the view, and
 * the abstract setModel leaves binding the model to a subclass.
 */
package app.databinding3;

import android.view.View;

import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerBinding extends androidx.databinding.p_2 {
  public app.ui.shimmer.ErrorViewModel mModel;

  public final CustomShimmerFrameLayout shimmerView;

  public ShimmerBinding(Object _bindingComponent, View _root, CustomShimmerFrameLayout shimmerView) {
    super(_root, 1, _bindingComponent);
    this.shimmerView = shimmerView;
  }

  public abstract void setModel(app.ui.shimmer.ErrorViewModel model);
}
