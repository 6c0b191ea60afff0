/*
 * Holds the views of one person row (divider, circular avatar, container, and name, title,
 * subtitle and status texts) in final fields set by a subclass constructor, plus three variables.
 * setListener and setImageTarget are abstract for a subclass to implement, while mPerson has no
 * setter in this class.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class PeopleItemBinding6 extends p_2 {

  public final View divider;

  public final CircleImageView avatar;

  public final ConstraintLayout container;

  public final CustomTextView_Regular nameText;

  public final CustomTextView_Regular titleText;

  public final CustomTextView_Regular subtitleText;

  public final CustomTextView_Semibold statusText;

  /**
   * Public and written directly; nothing in this class rebinds the row when it changes.
   */
  public PeopleListItemEntity mPerson;

  public IRecyclerViewClickListener mListener;

  public Picasso mImageTarget;

  /**
   * nameText, titleText and subtitleText share one type, so swapped arguments still compile.
   */
  public PeopleItemBinding6(Object bindingComponent, View root,
      View divider, CircleImageView avatar, ConstraintLayout container,
      CustomTextView_Regular nameText, CustomTextView_Regular titleText,
      CustomTextView_Regular subtitleText, CustomTextView_Semibold statusText) {
    super(root, 0, bindingComponent);
    this.divider = divider;
    this.avatar = avatar;
    this.container = container;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  public abstract void setListener(IRecyclerViewClickListener listener);

  public abstract void setImageTarget(Picasso imageTarget);

}
