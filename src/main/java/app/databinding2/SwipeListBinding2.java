package app.databinding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.clicks2.QuestionListViewModel;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base for a question list screen with a header, swipe refresh, two lists and an empty state.
 */
public abstract class SwipeListBinding2 extends p_2  {

  /**
   * Always 0, assigned once in the static block.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CustomTextView_Semibold headerTitle;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  /**
   * Nested binding for the included header layout, not a plain view.
   */
  @NonNull
  public final TextStatusBinding headerLayout;

  @NonNull
  public final CustomTextView_Semibold titleText;

  @NonNull
  public final CustomTextView_Regular subtitleText;

  @NonNull
  public final CustomTextView_Semibold footerText;

  @NonNull
  public final CustomRecyclerView itemList;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  @Bindable public Boolean mFlag;
  /**
   * Has no abstract setter here; it is assigned directly.
   */
  @Bindable public QuestionListViewModel mListener;

  static {
    DEFAULT_VALUE = 0;
  }

  public SwipeListBinding2(@NonNull Object _bindingComponent, @NonNull View _root, @NonNull ImageView backIcon, @NonNull CustomTextView_Semibold headerTitle, @NonNull HorizontalScrollView horizontalScroll, @NonNull TextStatusBinding headerLayout, @NonNull CustomTextView_Semibold titleText, @NonNull CustomTextView_Regular subtitleText, @NonNull CustomTextView_Semibold footerText, @NonNull CustomRecyclerView itemList, @NonNull RelativeLayout emptyLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ImageView actionIcon, @NonNull RecyclerView recyclerView, @NonNull View dividerOne, @NonNull View dividerTwo) {
    // 12 observable field slots are reserved in the base binding.
    super(_root, 12, _bindingComponent);
    this.backIcon = backIcon;
    this.headerTitle = headerTitle;
    this.horizontalScroll = horizontalScroll;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.itemList = itemList;
    this.emptyLayout = emptyLayout;
    this.swipeRefresh = swipeRefresh;
    this.actionIcon = actionIcon;
    this.recyclerView = recyclerView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }
  /**
   * Nullable flag; a null value must be handled when visibility or state is derived from it.
   */
  public abstract void setFlag( @Nullable Boolean flag);

    /**
     * The layout's flag under the name the question screen uses: true for a content's questions,
     * which hides the filter tabs and pads the list's bottom.
     */
    public void setIsContentQuestion(@Nullable Boolean isContentQuestion) {
        setFlag(isContentQuestion);
    }

    /** The question list inside swipeRefresh, under the name the question screen uses. */
    public CustomRecyclerView getQuestionsRecycler() {
        return itemList;
    }

    /** The included no-question layout (sfNoQuestionLayout) with the create-question button. */
    public TextStatusBinding getCreateQuestionLayout() {
        return headerLayout;
    }

    /** The filter tabs row (tabsRecyclerView), under the name the question screen uses. */
    public RecyclerView getFiltersRecycler() {
        return recyclerView;
    }

    /** The sort and filter controls and the filter reset text, found by their layout ids. */
    public ImageView getSortButton() {
        return (ImageView) getRoot().findViewById(com.simpplr.cb.arcfield.R.id.sortButton);
    }

    public ImageView getFilterIcon() {
        return (ImageView) getRoot().findViewById(com.simpplr.cb.arcfield.R.id.filterIcon);
    }

    public CustomTextView_Semibold getFilterResetText() {
        return (CustomTextView_Semibold) getRoot().findViewById(com.simpplr.cb.arcfield.R.id.filterResetText);
    }

    /** Inflates the layout this binding belongs to. */
    public static SwipeListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (SwipeListBinding2) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_fragment_question_list, parent, attachToParent, null);
    }

    /**
     * The listener variable under the name the screens use. The setter stores it and
     * invalidates the whole binding, so the next pass re-reads everything it feeds.
     */
    public QuestionListViewModel getViewModel() {
        return mListener;
    }

    public void setViewModel(QuestionListViewModel viewModel) {
        this.mListener = viewModel;
        invalidateAll();
    }
}
