package app.databinding2;

import android.view.View;

import app.garlanix.GarlanixViewModel;
import app.databinding4.ShimmerBaseBinding;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;

/**
 * Binding for the web search screen: a skeleton while loading, an error layout, and the web view.
 */
public abstract class WebSearchBinding extends androidx.databinding.p_2 {
  public static final int DEFAULT_VALUE;

  public final DetailHeaderBinding skeletonBinding;

  public final ShimmerBaseBinding errorBinding;

  public final AdvancedWebView webView;

  /**
   * The Integer can be null when no page number has been set.
   */
  public Integer mPageNumber;

  protected GarlanixViewModel mSearchQuery;

  static {
    DEFAULT_VALUE = 0;
  }

  public WebSearchBinding(Object _bindingComponent, View _root,
      DetailHeaderBinding skeletonBinding, ShimmerBaseBinding errorBinding,
      AdvancedWebView webView) {
    // The 2 passed up covers the two nested bindings, which are watched as fields 0 and 1.
    super(_root, 2, _bindingComponent);
    this.skeletonBinding = skeletonBinding;
    this.errorBinding = errorBinding;
    this.webView = webView;
  }

  public abstract void setPageNumber(Integer pageNumber);

  public abstract void setSearchQuery(GarlanixViewModel searchQuery);

  /** Read access to the view model; it is set through its setter, which rebinds. */
  public GarlanixViewModel getSearchQuery() {
    return mSearchQuery;
  }

  /** The same variable under the name the search screen uses for it. */
  public GarlanixViewModel getViewModel() {
    return mSearchQuery;
  }

  public void setViewModel(GarlanixViewModel viewModel) {
    setSearchQuery(viewModel);
  }

  /**
   * The included error layout (sf_error_layout, slot 2) under its include id. The base keeps it in
   * skeletonBinding, the field the subclass passes slot 2 to.
   */
  public DetailHeaderBinding getErrorLayout() {
    return skeletonBinding;
  }

  public Integer getPageNumber() {
    return mPageNumber;
  }
}
