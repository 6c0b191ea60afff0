/*
 * Holds the views of a layout with a toolbar child binding, title and subtitle texts, a
 * RelativeLayout container, a CustomRecyclerView and a PullRefreshLayout. It also holds an
 * ErrorViewModel variable whose setter the subclasses provide. The constructor passes root, 6 and
 * the component to p_2 and stores each view, and inflate builds the binding from
 * R.layout.sf_site_list_fragment.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;
import error.ErrorViewModel;

public abstract class RecyclerPullRefreshBinding extends p_2 {

  public static final int DEFAULT_TAG;

    /**
     * Protected so that a subclass's setViewModel can store into it; getViewModel reads it back.
     */
    protected ErrorViewModel viewModel;
    public  final RelativeLayout container;
    public  final CustomTextView_Semibold titleView;
    public  final CustomTextView_Regular subtitleView;

  static {
    DEFAULT_TAG = 0;
  }

  /**
   * All six views come in as parameters and are stored in final fields, so this constructor is the
   * only place they are set.
   */
  public RecyclerPullRefreshBinding(java.lang.Object _bindingComponent, android.view.View _root
      , ShimmerContainerBinding toolbar, CustomTextView_Semibold titleView, CustomTextView_Regular subtitleView, android.widget.RelativeLayout container, CustomRecyclerView recyclerView, PullRefreshLayout refreshLayout
        ) {
    super(_root, 6, _bindingComponent);
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public final ShimmerContainerBinding toolbar;

  public final CustomRecyclerView recyclerView;

  public final PullRefreshLayout refreshLayout;

  public abstract void setViewModel(ErrorViewModel viewModel);

    /** Inflates the layout this binding belongs to. */
    public static RecyclerPullRefreshBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to this type, which throws ClassCastException if the layout is bound
        // to a class outside this hierarchy.
        return (RecyclerPullRefreshBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_site_list_fragment, parent, attachToParent, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public ErrorViewModel getViewModel() {
        return viewModel;
    }
}
