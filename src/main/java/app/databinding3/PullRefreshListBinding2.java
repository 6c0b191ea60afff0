/*
 * Abstract binding for a pull-to-refresh list screen: it holds six views and two variables, a
 * ContentAdapter stored as the view model and a FavouritePeopleViewModel page source, both set
 * through abstract setters. getAdapter and setAdapter are aliases of getViewModel and
 * setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.listing2.ContentAdapter;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;
import favouritepeople.FavouritePeopleViewModel;

public abstract class PullRefreshListBinding2 extends p_2 {

  public final PullRefreshLayout refreshLayout;

  public final CustomTextView_Semibold titleView;

  public final CustomTextView_Regular subtitleView;

  public final RelativeLayout container;

  public final CustomRecyclerView recyclerView;

  public final RelativeLayout progressContainer;

  public ContentAdapter mViewModel;

  public FavouritePeopleViewModel mPageSource;

  public PullRefreshListBinding2(Object _bindingComponent, View _root,
      PullRefreshLayout refreshLayout, CustomTextView_Semibold titleView,
      CustomTextView_Regular subtitleView, RelativeLayout container,
      CustomRecyclerView recyclerView, RelativeLayout progressContainer) {
    super(_root, 5, _bindingComponent);
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.progressContainer = progressContainer;
  }

  public abstract void setPageSource(FavouritePeopleViewModel pageSource);

  public abstract void setViewModel(ContentAdapter viewModel);

  public ContentAdapter getViewModel() {
    // Returns the field as it stands, which is null until something stores an adapter.
    return mViewModel;
  }

  /** The list adapter the layout binds to its recycler view (its viewModel variable). */
  public ContentAdapter getAdapter() {
    // Reads the same field as getViewModel, so both names always agree.
    return mViewModel;
  }

  public void setAdapter(ContentAdapter adapter) {
    // Delegates instead of assigning, so the subclass's setViewModel work runs whichever name the
    // caller uses.
    setViewModel(adapter);
  }
}
