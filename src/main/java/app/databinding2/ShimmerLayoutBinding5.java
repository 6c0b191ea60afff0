/*
 * Abstract data-binding base for a layout wrapping one CustomShimmerFrameLayout, with a
 * NotificationViewModel variable that subclasses set through setShimmerData.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

import notifications.NotificationViewModel;

public abstract class ShimmerLayoutBinding5 extends p_2 {

  // variables
  public NotificationViewModel shimmerData;
  // views
  public final CustomShimmerFrameLayout shimmerLayout;

  /**
   * Keeps the shimmer layout passed in by the subclass.
   */
  public ShimmerLayoutBinding5(Object bindingComponent, View root, CustomShimmerFrameLayout shimmerLayout) {
    super(root, 1, bindingComponent);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setShimmerData(NotificationViewModel shimmerData);
}
