/*
 * Abstract holder for a list header: relative and constraint layouts, a title, an icon, a nested
 * RecyclerView and a divider, plus a bottom-sheet model field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.AlertsBottomSheet;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class RecyclerHeaderBinding extends p_2 {

  public final RelativeLayout rootLayout;

  public final ConstraintLayout constraintLayout;

  public final CustomTextView_Semibold titleText;

  public final ImageView iconImage;

  public final RecyclerView recyclerView;

  public final View dividerView;

  /**
   * mHeaderModel has no setter or getter here; it is reached only as a public field.
   */
  public AlertsBottomSheet mHeaderModel;

  public RecyclerHeaderBinding(Object bindingComponent, View root,
      RelativeLayout rootLayout, ConstraintLayout constraintLayout,
      CustomTextView_Semibold titleText, ImageView iconImage, RecyclerView recyclerView,
      View dividerView) {
    super(root, 0, bindingComponent);
    this.rootLayout = rootLayout;
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
  }

  /** Views under their layout ids, the names the screens use for them. */
  public View getShadowBottom() {
    // Returns the same View object as dividerView, so both names refer to one view.
    return dividerView;
  }
}
