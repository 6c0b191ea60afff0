/*
 * Holds a label row's root ConstraintLayout and its text view, together with two layout variables,
 * a HomeSection and a click listener, which a concrete subclass binds through the abstract
 * setters; only the listener has a getter here.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.model2.HomeSection;

import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class LabelItemBinding extends androidx.databinding.p_2 {
  public final ConstraintLayout rootLayout;

  public final CustomTextView_Regular labelView;

  /**
   * This class has no getter for it, so it is read as a field, and it stays null until something
   * assigns it.
   */
  public HomeSection mItemViewModel;

  public IRecyclerViewClickListener mClickListener;

  public LabelItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, CustomTextView_Regular labelView) {
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.labelView = labelView;
  }

  public abstract void setItemViewModel(HomeSection itemViewModel);

  public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public IRecyclerViewClickListener getClickListener() {
        return mClickListener;
    }
}
