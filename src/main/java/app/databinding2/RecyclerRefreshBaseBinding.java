package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Pull-to-refresh list whose adapter is the feed model and whose items and refreshing state come
 * from a feed presenter.
 */
public abstract class RecyclerRefreshBaseBinding extends p_2 {
  public final PullRefreshLayout refreshLayout;

  public final CustomRecyclerView recyclerView;

  public final RelativeLayout emptyLayout;

  public app.adapter.view.MultiViewAdapter mFeedModel;

  public launchpad2.FeedPresenter mPresenter;

  public RecyclerRefreshBaseBinding(Object _bindingComponent, View _root,
      PullRefreshLayout refreshLayout, CustomRecyclerView recyclerView, RelativeLayout emptyLayout) {
    // Two observable local fields: the presenter's refreshing state and its items.
    super(_root, 2, _bindingComponent);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  public abstract void setFeedModel(app.adapter.view.MultiViewAdapter feedModel);

  public abstract void setPresenter(launchpad2.FeedPresenter presenter);
}
