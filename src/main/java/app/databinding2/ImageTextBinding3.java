/*
 * Holds the five views of an image-and-text item as final fields set once in the constructor. It
 * declares no bound variables or setters of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ImageTextBinding3 extends p_2 {

  public final CustomTextView_Regular dateText;
  public final CustomTextView_Regular descriptionText;
  public final SimpplrImageView image;
  public final CustomTextView_Semibold titleText;
  public final ConstraintLayout container;

  /**
   * The parameters come in a different order from the field declarations. Each one is assigned by
   * name, so the order matters only to callers matching this signature.
   */
  public ImageTextBinding3(Object _bindingComponent, View _root,
      SimpplrImageView image, ConstraintLayout container, CustomTextView_Semibold titleText, CustomTextView_Regular dateText, CustomTextView_Regular descriptionText) {
    super(_root, 0, _bindingComponent);
    this.image = image;
    this.container = container;
    this.titleText = titleText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
  }

}
