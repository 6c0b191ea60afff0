/*
 * Holds the views of a feed screen in final fields: a pull-to-refresh layout, a coordinator, a
 * frame, a scroll view, title and subtitle texts, an empty-state layout, a divider, and three
 * nested bindings for header, footer and navigation. A subclass constructor supplies all of them.
 * mViewModel and mItem are public fields with no setter in this class.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.p_2;

import app.awareness.AwarenessCheckViewModel;
import app.awareness.ContentDetailViewModel;

import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class FeedFragmentBinding extends p_2 {

  public final PullRefreshLayout refreshLayout;

  public final CoordinatorLayout coordinator;

  public final FrameLayout frame;

  public final CustomNestedScrollView scrollView;

  public final CustomTextView_Semibold titleText;

  public final CustomTextView_Regular subtitleText;

  /**
   * A nested binding rather than a view; its own views are reached through it.
   */
  public final SectionListBinding header;

  public final RelativeLayout emptyState;

  public final SearchFieldBindingBase footer;

  public final View divider;

  public final ItemListBaseBinding navigation;

  public AwarenessCheckViewModel mViewModel;

  public ContentDetailViewModel mItem;

  /**
   * divider is typed View, so any view passed in that position compiles.
   */
  public FeedFragmentBinding(Object bindingComponent, View root,
      PullRefreshLayout refreshLayout, CoordinatorLayout coordinator, FrameLayout frame,
      CustomNestedScrollView scrollView, CustomTextView_Semibold titleText,
      CustomTextView_Regular subtitleText, SectionListBinding header,
      RelativeLayout emptyState, SearchFieldBindingBase footer, View divider,
      ItemListBaseBinding navigation) {
    super(root, 7, bindingComponent);
    this.refreshLayout = refreshLayout;
    this.coordinator = coordinator;
    this.frame = frame;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.header = header;
    this.emptyState = emptyState;
    this.footer = footer;
    this.divider = divider;
    this.navigation = navigation;
  }

}
