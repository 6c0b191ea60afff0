/*
 * Abstract holder for a refreshable list screen with an empty state. It keeps a refresh layout,
 * recycler view, constraint layout, title and subtitle texts and a root relative layout, plus a
 * home view model field. Alias getters return these same views under other names.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import app.home2.HomeViewModel;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class RefreshRecyclerLayoutBinding extends p_2 {

  public static final int DEFAULT_VALUE;

  public final PullRefreshLayout refreshLayout;

  public final CustomTextView_Semibold titleText;

  public final CustomTextView_Regular subtitleText;

  public final RelativeLayout rootLayout;

  public final CustomRecyclerView recyclerView;

  public final ConstraintLayout constraintLayout;

  /**
   * No setter or getter here; the model is reached only as a public field.
   */
  public HomeViewModel mPageModel;

  static {
    // DEFAULT_VALUE is fixed at 0 when the class loads.
    DEFAULT_VALUE = 0;
  }

  public RefreshRecyclerLayoutBinding(Object bindingComponent, View root,
      PullRefreshLayout refreshLayout, CustomTextView_Semibold titleText,
      CustomTextView_Regular subtitleText, RelativeLayout rootLayout,
      CustomRecyclerView recyclerView, ConstraintLayout constraintLayout) {
    super(root, 1, bindingComponent);
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.constraintLayout = constraintLayout;
  }

  /** Views under their layout ids, the names the screens use for them. */
  public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
    // Each alias returns an existing field with no lookup: refreshLayout here, then titleText,
    // subtitleText and rootLayout in the getters below.
    return refreshLayout;
  }

  public CustomTextView_Semibold getNoResultsTextView() {
    return titleText;
  }

  public CustomTextView_Regular getNoResultsTextViewText() {
    return subtitleText;
  }

  public RelativeLayout getRLayoutNodataAvailable() {
    return rootLayout;
  }
}
