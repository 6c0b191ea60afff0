/*
 * Abstract binding that holds a RecyclerView and a label together with the Integer values
 * mPosition and mCount. getSelectedView reads back mPosition, and the setters are left to a
 * subclass.
 */
package app.databinding4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class RecyclerViewBinding extends androidx.databinding.p_2 {
  public final RecyclerView list;
    public final CustomTextView_Regular label;

    public Integer mPosition;

    public Integer mCount;

  /**
   * Unlike the other bindings here, the component is the last parameter. It still goes to super as
   * the third argument, after the root and 0.
   */
  public RecyclerViewBinding(View _root, RecyclerView list, CustomTextView_Regular label, Object _bindingComponrnt) {
    super(_root, 0, _bindingComponrnt);
    this.list = list;
    this.label = label;
  }

  public abstract void setPosition(Integer position);

  /** The layout's selectedView variable (the label colour), held in the position slot. */
  public abstract void setSelectedView(Integer color);

  public Integer getSelectedView() {
    return mPosition;
  }

}
