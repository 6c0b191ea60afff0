/*
 * Binds a shimmer placeholder made of header, body and footer views inside a
 * CustomShimmerFrameLayout, with an ErrorViewModel and a visibility Boolean as layout variables
 * set through abstract setters.
 */
package app.databinding2;

import android.view.View;

import error.ErrorViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class Divider extends androidx.databinding.p_2 {
  public ErrorViewModel mModel;

  /**
   * Boxed Boolean, so it can hold null until it is assigned.
   */
  public Boolean mVisible;

  public final View bodyView;

  public final View footerView;

  public final View headerView;

  public final CustomShimmerFrameLayout shimmerLayout;

  public Divider(Object _bindingComponent, View _root,
      View bodyView, View footerView, View headerView, CustomShimmerFrameLayout shimmerLayout) {
    super(_root, 1, _bindingComponent);
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setModel(ErrorViewModel model);

  public abstract void setVisible(Boolean visible);
}
