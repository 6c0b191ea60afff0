package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import adapter2.AppsAdapter;
import launchpad.LaunchpadViewModel;

import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Base binding for a pull-to-refresh list with an empty-state layout. The subclass implements the
 * setters and the binding logic.
 */
public abstract class RecyclerRefreshBinding extends androidx.databinding.p_2 {
  public final PullRefreshLayout refreshLayout;

  public final CustomRecyclerView recyclerView;

  public final RelativeLayout emptyLayout;

  public AppsAdapter mAdapter;

  public LaunchpadViewModel mViewModel;

  public RecyclerRefreshBinding(Object _bindingComponent, View _root,
      PullRefreshLayout refreshLayout, CustomRecyclerView recyclerView,
      RelativeLayout emptyLayout) {
    // Three local fields are declared for observation. The generated subclass must use local field
    // ids 0 to 2.
    super(_root, 3, _bindingComponent);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  /**
   * Implementations store the adapter, mark it dirty and schedule a rebind.
   */
  public abstract void setAdapter(AppsAdapter adapter);

  /** The adapter variable, under the name the apps screen reads it by. */
  public AppsAdapter getListViewModel() {
    return mAdapter;
  }

  /** The launchpad state the list reads its apps, refreshing flag and column count from. */
  public LaunchpadViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(LaunchpadViewModel viewModel) {
    this.mViewModel = viewModel;
    invalidateAll();
  }

  /** The adapter variable, under the setter name the apps screen calls. */
  public void setViewModel(AppsAdapter adapter) {
    setAdapter(adapter);
  }
}
