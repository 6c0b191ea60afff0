/*
 * Holds a title, a container and a subtitle in final fields set by a subclass constructor, plus
 * mLabel and mEnabled, which subclasses set through the abstract setLabel and setEnabled.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class TextStatusBinding extends p_2 {

  public final CustomTextView_Semibold titleText;

  public final ConstraintLayout container;

  public final CustomTextView_Regular subtitleText;

  public String mLabel;

  /**
   * A boxed Boolean, so null is possible alongside true and false.
   */
  public Boolean mEnabled;

  public TextStatusBinding(Object bindingComponent, View root,
      CustomTextView_Semibold titleText, ConstraintLayout container,
      CustomTextView_Regular subtitleText) {
    super(root, 0, bindingComponent);
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
  }

  public abstract void setLabel(String label);

  public abstract void setEnabled(Boolean enabled);


  /** The create-question button of the no-question layout (binding_2, brand background). */
  public CustomTextView_Semibold getCreateQuestionButton() {
    // Returns titleText, so the button and the title text are the same view.
    return titleText;
  }
}
