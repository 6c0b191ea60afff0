/*
 * Abstract binding for a question sort or filter list row. It holds a ConstraintLayout container,
 * a divider view and a label, plus a bindable QuesSortAndFilterItem and click listener. inflate
 * builds it from the sf_list_item_question_sort layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.question.QuesSortAndFilterItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class QuestionFilterBinding2 extends p_2 {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView_Regular labelView;

  @Bindable
  public QuesSortAndFilterItem mItem;

  @Bindable
  public IRecyclerViewClickListener mListener;

  static {
    DEFAULT_VALUE = 0;
  }

  public QuestionFilterBinding2(Object _bindingComponent, View _root,
      View divider, ConstraintLayout container, CustomTextView_Regular labelView) {
    super(_root, 0, _bindingComponent);
    this.divider = divider;
    this.container = container;
    this.labelView = labelView;
  }

    /** Inflates the layout this binding belongs to. */
    public static QuestionFilterBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if p_2.i returns another binding class for this
        // layout. The last argument passed is null.
        return (QuestionFilterBinding2) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_list_item_question_sort, parent, attachToParent, null);
    }
}
