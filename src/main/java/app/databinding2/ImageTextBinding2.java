/*
 * Holds two images, a container, a title and a subtitle as an abstract binding with no layout
 * variables. The constructor only stores the views it is given in final fields, and a concrete
 * subclass supplies the rest.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class ImageTextBinding2 extends androidx.databinding.p_2 {
  /**
   * imageOne and imageTwo are separate views of the same type. Nothing here decides which shows
   * what.
   */
  public final SimpplrImageView imageOne;

  public final SimpplrImageView imageTwo;

  public final ConstraintLayout container;

  public final CustomTextView_Semibold titleText;

  public final CustomTextView_Regular subtitleText;

  public ImageTextBinding2(Object _bindingComponent, View _root,
      SimpplrImageView imageOne, SimpplrImageView imageTwo, ConstraintLayout container,
      CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText) {
    super(_root, 0, _bindingComponent);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
