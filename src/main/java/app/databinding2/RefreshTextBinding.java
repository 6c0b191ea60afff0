/*
 * Abstract holder for a refreshable screen with empty-state texts: a refresh layout, title and
 * subtitle texts and a root layout, plus a site list view model reachable under two names.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.listing4.SiteListViewModel;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class RefreshTextBinding extends p_2 {

  public final PullRefreshLayout refreshLayout;

  public final CustomTextView_Semibold titleText;

  public final CustomTextView_Regular subtitleText;

  public final RelativeLayout rootLayout;

  /**
   * Protected, so code outside this package and its subclasses cannot write it directly and must
   * use setPageModel or setViewmodel.
   */
  protected SiteListViewModel mPageModel;

  public RefreshTextBinding(Object bindingComponent, View root,
      PullRefreshLayout refreshLayout, CustomTextView_Semibold titleText,
      CustomTextView_Regular subtitleText, RelativeLayout rootLayout) {
    super(root, 4, bindingComponent);
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setPageModel(SiteListViewModel pageModel);

  /** Read access to the view model; it is set through its setter, which rebinds. */
  public SiteListViewModel getPageModel() {
    return mPageModel;
  }

  /** The same variable under the name the site listing screen uses for it. */
  public SiteListViewModel getViewmodel() {
    // getPageModel and getViewmodel read the same field, so they return the same object.
    return mPageModel;
  }

  public void setViewmodel(SiteListViewModel viewmodel) {
    // Delegates to the abstract setPageModel, so both setter names share one subclass
    // implementation and update the same state.
    setPageModel(viewmodel);
  }
}
