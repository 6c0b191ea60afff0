/*
 * Abstract binding that exposes four views of a list row (icon, container, label, title) and holds
 * three values: selected, item and position. A subclass supplies setSelected and setPosition, and
 * inflate passes R.layout.company_values_list_item, the parent and the attach flag to p_2.i, then
 * casts the result to this type.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.model.company_values.CompanyValueItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class CompanyValueItemBinding extends androidx.databinding.p_2 {
    public final ImageView icon;
    public final ConstraintLayout container;
    public final CustomTextView_Regular label;
    public final CustomTextView_Semibold title;

  /**
   * CompanyValueItemBindingImpl.executeBindings reads this to pick VISIBLE or GONE for icon.
   */
  public Boolean mSelected;

  /**
   * No abstract setter is declared for mItem; the implementation copies its name into title.
   */
  public CompanyValueItem mItem;

  /**
   * The implementation unboxes this and hands it, with icon, to BindingUtils.setImageResource.
   */
  public Integer mPosition;

  public CompanyValueItemBinding(Object _bindingComponent, View _root, ImageView icon,
      ConstraintLayout container, CustomTextView_Regular label, CustomTextView_Semibold title) {
    super(_root, 0, _bindingComponent);
    this.icon = icon;
    this.container = container;
    this.label = label;
    this.title = title;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setPosition(Integer position);

    /** Inflates the layout this binding belongs to. */
    public static CompanyValueItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (CompanyValueItemBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.company_values_list_item, parent, attachToParent, null);
    }
}
