/*
 * Abstract base that keeps six views as final fields: a PullRefreshLayout, a header layout with
 * its semibold text, an empty-state layout with its regular text, and a CustomRecyclerView. It
 * also holds a SearchViewModel field and a ContentAdapter field. Subclasses implement setViewModel
 * for the ContentAdapter. The constructor passes the root, the number 5 and the binding component
 * to p_2.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.listing2.ContentAdapter;
import app.people2.SearchViewModel;

import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public abstract class PeopleListBinding2 extends androidx.databinding.p_2 {

  public SearchViewModel listAdapter;

  public ContentAdapter viewModel;

  public final PullRefreshLayout refreshLayout;

  public final CustomTextView_Semibold headerText;

  public final CustomTextView_Regular emptyText;

  public final RelativeLayout headerView;

  public final CustomRecyclerView recyclerView;

  public final RelativeLayout emptyLayout;

  /**
   * The views arrive already looked up and are only stored here, in the order given.
   */
  public PeopleListBinding2(Object _bindingComponent, View _root, PullRefreshLayout refreshLayout,
      CustomTextView_Semibold headerText, CustomTextView_Regular emptyText, RelativeLayout headerView,
      CustomRecyclerView recyclerView, RelativeLayout emptyLayout) {
    super(_root, 5, _bindingComponent);
    this.refreshLayout = refreshLayout;
    this.headerText = headerText;
    this.emptyText = emptyText;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  public abstract void setViewModel(ContentAdapter viewModel);
}
