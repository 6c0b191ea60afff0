/*
 * Abstract holder for a pull-to-refresh list: it keeps the refresh layout, recycler view and root
 * layout, an AppsAdapter-typed view model and a feed presenter.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.adapter.view.AppsAdapter;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import launchpad2.FeedPresenter;

public abstract class RefreshListBinding3 extends p_2 {

  public final PullRefreshLayout refreshLayout;

  public final CustomRecyclerView recyclerView;

  public final RelativeLayout rootLayout;

  public AppsAdapter mViewModel;

  /**
   * Unlike mViewModel, mPageModel has no setter or getter here and is reached only as a public
   * field.
   */
  public FeedPresenter mPageModel;

  public RefreshListBinding3(Object bindingComponent, View root,
      PullRefreshLayout refreshLayout, CustomRecyclerView recyclerView,
      RelativeLayout rootLayout) {
    super(root, 3, bindingComponent);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(AppsAdapter viewModel);

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public AppsAdapter getViewModel() {
        // Returns the field as last stored; it is null until setViewModel or a direct write
        // assigns it.
        return mViewModel;
    }
}
