/*
 * Abstract binding for a searchable list screen driven by a QuestionSearchViewModel. It holds a
 * toolbar with a back button and title, a search EditText, a PullRefreshLayout around a
 * CustomRecyclerView, and several header, empty-state and footer views. The constructor only
 * stores the fifteen views, and subclasses implement setViewModel. Most getters return an existing
 * view under another name; getSearchEditTextSite and getEtSearch both return searchField.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;

import app.attachments.QuestionSearchViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SearchListBinding extends p_2 {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final CustomTextView_Semibold countView;

  @NonNull
  public final CustomTextView_Regular labelView;

  @NonNull
  public final View headerView;

  @NonNull
  public final CustomTextView_Regular subtitleView;

  @NonNull
  public final CustomTextView_Regular hintView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView_Semibold emptyTitle;

  @NonNull
  public final CustomTextView_Regular footerView;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final PullRefreshLayout refreshLayout;

  @NonNull
  public final CustomTextView_Semibold titleView;

  @NonNull
  public final RelativeLayout toolbar;

  @Bindable
  public QuestionSearchViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Views bind by position in this order, not the field order. Several share a type: four regular
   * text views, three semibold ones and two plain Views. A swap among them would still compile.
   */
  public SearchListBinding(Object _bindingComponent, View _root, View headerView,
      CustomTextView_Semibold countView, CustomTextView_Regular labelView,
      ImageButton backButton, LinearLayout actionRow, CustomTextView_Regular subtitleView,
      CustomTextView_Semibold emptyTitle, CustomTextView_Regular hintView,
      RelativeLayout toolbar, PullRefreshLayout refreshLayout, EditText searchField,
      CustomTextView_Semibold titleView, CustomRecyclerView recyclerView, View divider,
      CustomTextView_Regular footerView) {
    super(_root, 7, _bindingComponent);
    this.headerView = headerView;
    this.countView = countView;
    this.labelView = labelView;
    this.backButton = backButton;
    this.actionRow = actionRow;
    this.subtitleView = subtitleView;
    this.emptyTitle = emptyTitle;
    this.hintView = hintView;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.searchField = searchField;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.footerView = footerView;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getCancelAction() {
        return labelView;
    }

    /**
     * Returns backButton, the only ImageButton in this binding.
     */
    public ImageButton getClearSearch() {
        return backButton;
    }

    public View getSurveyAlertInDetails() {
        return divider;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public EditText getSearchEditTextSite() {
        // Same object that getEtSearch returns, so listeners added through either getter end up on
        // the one EditText.
        return searchField;
    }

  /** The list, search field and refresh layout under the names the select-site screen uses. */
  /** The pending-surveys alert line (id tvAlert). */
  public CustomTextView_Regular getTvPendingSurveys() {
    return footerView;
  }

  public CustomRecyclerView getRvSites() {
    return recyclerView;
  }

  public EditText getEtSearch() {
    return searchField;
  }

  public PullRefreshLayout getSwipeRefreshLayout() {
    return refreshLayout;
  }

  /** The next/done action, whose text the view model's label sets. */
  public CustomTextView_Semibold getBtnNext() {
    return countView;
  }

  /**
   * Returns mViewModel as it stands, null until a value is stored.
   */
  public QuestionSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(QuestionSearchViewModel viewModel);
}
