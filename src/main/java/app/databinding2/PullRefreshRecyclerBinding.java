package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Holds the views of a pull-to-refresh screen built around one RecyclerView, with loading and
 * error views, four sections and two Groups. Every view reference is final and is assigned exactly
 * once, in the constructor.
 */
public abstract class PullRefreshRecyclerBinding extends androidx.databinding.p_2 {
  /**
   * Always 0. It is assigned in the static block rather than inline, and nothing else in this
   * class reads it.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final PullRefreshLayout refreshLayout;

  public final View loadingView;

  public final View errorView;

  public final CustomTextView_Semibold titleText;

  public final ConstraintLayout sectionOne;

  public final ConstraintLayout sectionTwo;

  public final ConstraintLayout sectionThree;

  public final ConstraintLayout sectionFour;

  public final RecyclerView recyclerView;

  public final CustomTextView_Semibold countText;

  public final CustomTextView_Regular bodyText;

  public final CustomTextView_Regular hintText;

  public final CustomTextView_Semibold actionText;

  public final Group firstGroup;

  public final Group secondGroup;

  /**
   * The views are matched to fields by position, so the argument order must match the field order.
   * Swapping two arguments of the same type, such as the four sections, compiles without error but
   * binds the wrong view.
   */
  public PullRefreshRecyclerBinding(Object _bindingComponent, View _root,
      PullRefreshLayout refreshLayout, View loadingView, View errorView,
      CustomTextView_Semibold titleText, ConstraintLayout sectionOne, ConstraintLayout sectionTwo,
      ConstraintLayout sectionThree, ConstraintLayout sectionFour, RecyclerView recyclerView,
      CustomTextView_Semibold countText, CustomTextView_Regular bodyText,
      CustomTextView_Regular hintText, CustomTextView_Semibold actionText, Group firstGroup,
      Group secondGroup) {
    // The integer passed to the superclass differs between bindings: 0 here, and 2, 3 or 9 in the
    // others. Copy the value from the matching binding rather than reusing this one.
    super(_root, 0, _bindingComponent);
    this.refreshLayout = refreshLayout;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.titleText = titleText;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.bodyText = bodyText;
    this.hintText = hintText;
    this.actionText = actionText;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
  }

    /** Views under their layout ids, the names the screens use for them. */
    public View getBlankView() {
        return loadingView;
    }

    public View getBorderEnd() {
        return errorView;
    }

    public ConstraintLayout getClAwardList() {
        return sectionOne;
    }

    public ConstraintLayout getClBorderAbove() {
        return sectionTwo;
    }

    public ConstraintLayout getClFirstToRecognize() {
        return sectionThree;
    }

    public Group getViewGroup1() {
        return firstGroup;
    }

    public Group getViewGroup2() {
        return secondGroup;
    }

    /** Inflates the layout this binding belongs to. */
    public static PullRefreshRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (PullRefreshRecyclerBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_fragment_profile_award, parent, attachToParent, null);
    }

    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }
}
