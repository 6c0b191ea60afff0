package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import launchpad2.FeedPresenter;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

/**
 * Shimmer placeholder whose visibility follows the content visibility of a feed presenter.
 */
public abstract class BaseShimmerBinding extends p_2 {
  public final CustomShimmerFrameLayout shimmerLayout;

  public FeedPresenter vm;

  public BaseShimmerBinding(Object _bindingComponent, View _root,
      CustomShimmerFrameLayout shimmerLayout) {
    // One observable local field: the presenter's content visibility.
    super(_root, 1, _bindingComponent);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setPresenter(FeedPresenter presenter);
}
