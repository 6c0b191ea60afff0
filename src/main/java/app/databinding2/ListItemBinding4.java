/*
 * Binds a tile list item: a FrameLayout container and four text views. Its layout variables are a
 * HomeTileModel, a click listener, a label and two Integer values, the selected index and the max
 * count, and all their setters are left abstract.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import app.home.model.HomeTileModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class ListItemBinding4 extends androidx.databinding.p_2 {
  /**
   * Boxed Integers, so both can be null until they are assigned. Any code that compares them has
   * to allow for null.
   */
  public Integer mSelectedIndex;

  public Integer mMaxCount;

  public HomeTileModel mFilter;

  public IRecyclerViewClickListener mItemClickListener;

  public String mLabel;

  public final FrameLayout container;

  public final CustomTextView_Semibold titleView;

  public final CustomTextView_Regular actionView;

  public final CustomTextView_Semibold badgeView;

  public final CustomTextView_Semibold subtitleView;

  /**
   * Stores the views handed in by the subclass without checking them, so a null view stays null in
   * its field.
   */
  public ListItemBinding4(Object _bindingComponent, View _root,
      FrameLayout container, CustomTextView_Semibold titleView, CustomTextView_Regular actionView,
      CustomTextView_Semibold badgeView, CustomTextView_Semibold subtitleView) {
    super(_root, 0, _bindingComponent);
    this.container = container;
    this.titleView = titleView;
    this.actionView = actionView;
    this.badgeView = badgeView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItemClickListener(IRecyclerViewClickListener itemClickListener);

  public abstract void setSelectedIndex(Integer selectedIndex);

  public abstract void setFilter(HomeTileModel filter);

  public abstract void setMaxCount(Integer maxCount);

  /** The tile label shown in the action view, kept in mLabel. */
  public abstract void setLabel(String label);
}
