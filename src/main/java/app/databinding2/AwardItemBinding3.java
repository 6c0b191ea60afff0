/*
 * Binds one award list row: an icon, a title and the row's root ConstraintLayout, with an
 * AwardItem and a RecyclerView click listener as layout variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.model.recognition.AwardItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class AwardItemBinding3 extends androidx.databinding.p_2 {
  public static final int DEFAULT_VALUE;

  /**
   * Public, non-final variable fields. This class declares no setters for them, so they are filled
   * by direct assignment or by a subclass.
   */
  public AwardItem mAwardItem;

  public IRecyclerViewClickListener mItemClickListener;

  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  public final CustomTextView_Regular titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public AwardItemBinding3(Object _bindingComponent, View _root,
      ImageView iconView, ConstraintLayout rootLayout, CustomTextView_Regular titleView) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

    /** Inflates the layout this binding belongs to. */
    public static AwardItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Casts the generic inflate result to this type, so the cast holds only if the
        // sf_people_award_list_item layout produces an AwardItemBinding3.
        return (AwardItemBinding3) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_people_award_list_item, parent, attachToParent, null);
    }
}
