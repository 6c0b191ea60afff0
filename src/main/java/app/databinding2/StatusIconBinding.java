/*
 * Holds a container, a circular image and a name text in final fields set by a subclass
 * constructor, plus an mEnabled flag whose abstract setter a subclass implements. The two getters
 * return the container and the image under their layout id names.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;

public abstract class StatusIconBinding extends p_2 {

  public final ConstraintLayout container;

  public final CircleImageView avatar;

  public final CustomTextView_Semibold nameText;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  public Boolean mEnabled;

  public StatusIconBinding(Object bindingComponent, View root,
      ConstraintLayout container, CircleImageView avatar, CustomTextView_Semibold nameText) {
    super(root, 0, bindingComponent);
    this.container = container;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  public abstract void setEnabled(Boolean enabled);

  /** Views under their layout ids (sf_qna_land_toast). */
  public ConstraintLayout getQnaToastParent() {
    return container;
  }

  public CircleImageView getTickImage() {
    return avatar;
  }

}
