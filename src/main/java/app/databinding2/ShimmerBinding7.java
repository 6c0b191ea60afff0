/*
 * Keeps a loading shimmer layout and a ContentDetailViewModel variable. The constructor stores the
 * view as given, and setting the variable is left to a subclass's setFeedItem.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerBinding7 extends p_2 {
  public final CustomShimmerFrameLayout shimmerLayout;

  public ContentDetailViewModel mFeedItem;

  public ShimmerBinding7(Object _bindingComponent, View _root,
      CustomShimmerFrameLayout shimmerLayout) {
    super(_root, 1, _bindingComponent);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setFeedItem(ContentDetailViewModel feedItem);
}
