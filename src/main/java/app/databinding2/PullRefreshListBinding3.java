/*
 * Holds the views of an expertise picking screen: a pull-to-refresh layout, two RecyclerViews, an
 * empty state, texts and three nested bindings for the filter bar, search bar and divider. The
 * constructor stores each one in a final field. The view model sits in mHeader, read by getVm and
 * set through the abstract setVm. The getters below give the same views under the names the
 * screens use, so several pairs return one object.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding4.SearchBarIncludeBinding;
import app.expertise2.ExpertiseViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class PullRefreshListBinding3 extends androidx.databinding.p_2 {
  public final PullRefreshLayout refreshLayout;

  public final View emptyState;

  public final CustomTextView_Semibold titleText;

  /**
   * filterBar, statusBar and divider are nested bindings, not views; their views are reached
   * through those bindings' own fields.
   */
  public final DetailHeaderBinding filterBar;

  public final CustomTextView_Regular bodyText;

  public final RecyclerView listView;

  public final RecyclerView gridView;

  public final ConstraintLayout footer;

  public final SearchBarIncludeBinding statusBar;

  public final CustomTextView_Semibold actionText;

  public final ShimmerBinding8 divider;

  public final CustomTextView_Semibold hintText;

  /**
   * The expertise view model, held under this name. getVm returns it, and only the subclass's
   * setVm decides what setting it does.
   */
  public ExpertiseViewModel mHeader;

  public PullRefreshListBinding3(Object _bindingComponent, View _root,
      PullRefreshLayout refreshLayout, View emptyState, CustomTextView_Semibold titleText,
      DetailHeaderBinding filterBar, CustomTextView_Regular bodyText, RecyclerView listView,
      RecyclerView gridView, ConstraintLayout footer, SearchBarIncludeBinding statusBar,
      CustomTextView_Semibold actionText, ShimmerBinding8 divider, CustomTextView_Semibold hintText) {
    super(_root, 9, _bindingComponent);
    this.refreshLayout = refreshLayout;
    this.emptyState = emptyState;
    this.titleText = titleText;
    this.filterBar = filterBar;
    this.bodyText = bodyText;
    this.listView = listView;
    this.gridView = gridView;
    this.footer = footer;
    this.statusBar = statusBar;
    this.actionText = actionText;
    this.divider = divider;
    this.hintText = hintText;
  }

    /** The view model and views under the names the expertise screen uses. */
    public ExpertiseViewModel getVm() {
        return mHeader;
    }

    public abstract void setVm(ExpertiseViewModel vm);

    public SearchBarIncludeBinding getSearchLayout() {
        return statusBar;
    }

    /** The search bar's box (the included search layout's root), which the screen outlines in the brand colour. */
    public View getSearchContainer() {
        // Returns the root of the nested statusBar binding, so it is the same view each time and
        // depends only on that binding.
        return statusBar.getRoot();
    }

    /**
     * getExpertiseRecyclerView and getRecyclerViewExpertise both return listView.
     * getSelectedRecyclerView and getRecyclerViewSelectedExpertise both return gridView.
     */
    public RecyclerView getExpertiseRecyclerView() {
        return listView;
    }

    public RecyclerView getSelectedRecyclerView() {
        return gridView;
    }

    public PullRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    /**
     * actionText is the view the screen treats as its done button.
     */
    public CustomTextView_Semibold getDoneButton() {
        return actionText;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public RecyclerView getRecyclerViewExpertise() {
        return listView;
    }

    public RecyclerView getRecyclerViewSelectedExpertise() {
        return gridView;
    }
}
