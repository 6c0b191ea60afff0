/*
 * Declares the views of a list screen: a pull-to-refresh layout, a nested ShimmerBinding header,
 * title and subtitle texts, two side panels and a recycler. It also declares two layout variables,
 * a ContentListAdapter and a BlogViewModel, whose setters a subclass implements. getAdapter and
 * setAdapter are second names for the viewModel variable, so both names reach the same field and
 * the same setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;

import app.blog.BlogViewModel;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;
import holders.ContentListAdapter;

public abstract class PullRefreshBinding5 extends p_2  {

  @NonNull
  public final PullRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a view; the header's own views are reached through it.
   */
  @NonNull
  public final ShimmerBinding headerView;

  @NonNull
  public final CustomTextView_Semibold titleText;

  @NonNull
  public final CustomTextView_Regular subtitleText;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final CustomRecyclerView listView;

  @NonNull
  public final RelativeLayout rightPanel;

  @Bindable public ContentListAdapter mViewModel;
  @Bindable public BlogViewModel mLoader;

  public PullRefreshBinding5(@NonNull Object _bindingComponent, @NonNull View _root, @NonNull PullRefreshLayout refreshLayout, @NonNull ShimmerBinding headerView, @NonNull CustomTextView_Semibold titleText, @NonNull CustomTextView_Regular subtitleText, @NonNull RelativeLayout leftPanel, @NonNull CustomRecyclerView listView, @NonNull RelativeLayout rightPanel) {
    super(_root, 6, _bindingComponent);
    this.refreshLayout = refreshLayout;
    this.headerView = headerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftPanel = leftPanel;
    this.listView = listView;
    this.rightPanel = rightPanel;
  }
  public abstract void setViewModel( @Nullable ContentListAdapter viewModel);

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public ContentListAdapter getViewModel() {
        return mViewModel;
    }

  /** The list adapter the layout binds to its recycler view (its viewModel variable). */
  public ContentListAdapter getAdapter() {
    return mViewModel;
  }

  public void setAdapter(ContentListAdapter adapter) {
    // Delegates to the abstract setViewModel, so whatever the subclass's implementation does runs
    // the same way under either name.
    setViewModel(adapter);
  }

  /** The layout's loader variable: the view model whose list state the layout shows. */
  public BlogViewModel getLoader() {
    return mLoader;
  }

  /**
   * Takes a nullable value, so getLoader can return null until a loader is set.
   */
  public abstract void setLoader(@Nullable BlogViewModel loader);
}
