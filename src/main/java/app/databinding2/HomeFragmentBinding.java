/*
 * Holds the views of a home screen in final fields: a coordinator, a frame, a nested
 * SectionBinding header, a pull-to-refresh layout, a scroll view, title and subtitle texts, an
 * empty-state layout, and nested footer and navigation bindings. A subclass constructor supplies
 * them all. mViewModel and mItem are public with no setter in this class.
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

public abstract class HomeFragmentBinding extends p_2 {

  public final CoordinatorLayout coordinator;

  public final FrameLayout frame;

  /**
   * Typed SectionBinding, unlike the feed screen's header, which is a SectionListBinding.
   */
  public final SectionBinding header;

  public final PullRefreshLayout refreshLayout;

  public final CustomNestedScrollView scrollView;

  public final CustomTextView_Semibold titleText;

  public final CustomTextView_Regular subtitleText;

  public final RelativeLayout emptyState;

  public final SearchFieldBindingBase footer;

  public final ItemListBaseBinding navigation;

  public AwarenessCheckViewModel mViewModel;

  public ContentDetailViewModel mItem;

  /**
   * Arguments bind by position, and refreshLayout comes first rather than in field order, so
   * callers must follow this parameter list.
   */
  public HomeFragmentBinding(Object bindingComponent, View root,
      PullRefreshLayout refreshLayout, CoordinatorLayout coordinator, FrameLayout frame,
      SectionBinding header, CustomNestedScrollView scrollView,
      CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText,
      RelativeLayout emptyState, SearchFieldBindingBase footer,
      ItemListBaseBinding navigation) {
    super(root, 7, bindingComponent);
    this.refreshLayout = refreshLayout;
    this.coordinator = coordinator;
    this.frame = frame;
    this.header = header;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyState = emptyState;
    this.footer = footer;
    this.navigation = navigation;
  }

}
