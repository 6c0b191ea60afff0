/*
 * Abstract holder for an expertise row: it keeps the title text, icon and root layout views, plus
 * an ExpertiseItem and a selected flag that subclasses fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.expertise.ExpertiseItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ExpertiseItemBinding extends p_2 {

  public final CustomTextView_Semibold titleText;

  public final ImageView iconImage;

  public final ConstraintLayout rootLayout;

  public ExpertiseItem mExpertiseItem;

  public Boolean mIsSelected;

  public ExpertiseItemBinding(Object bindingComponent, View root,
      CustomTextView_Semibold titleText, ImageView iconImage,
      ConstraintLayout rootLayout) {
    super(root, 0, bindingComponent);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
  }

  /**
   * mIsSelected is a boxed Boolean, so it is null until a subclass's setIsSelected assigns it.
   */
  public abstract void setIsSelected(Boolean isSelected);
}
