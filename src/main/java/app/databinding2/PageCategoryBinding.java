/*
 * Holds a page category row made of a RelativeLayout and a title text. The row keeps a click
 * listener, whose setter is abstract, and the bound page category, which has a concrete setter and
 * getter.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class PageCategoryBinding extends androidx.databinding.p_2 {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * This is a view field passed in by the constructor, separate from the root view given to the
   * superclass constructor.
   */
  public final RelativeLayout root;

  public final CustomTextView_Regular titleText;

  public IRecyclerViewClickListener mClickListener;

  public PageCategoryItem mPageCategory;

  public PageCategoryBinding(Object _bindingComponent, View _root,
      RelativeLayout root, CustomTextView_Regular titleText) {
    super(_root, 0, _bindingComponent);
    this.root = root;
    this.titleText = titleText;
  }

  public abstract void setClickListener(IRecyclerViewClickListener clickListener);

  /** The bound page category, which a click hands to the listener. */
  public PageCategoryItem getPageCategory() {
    return mPageCategory;
  }

  /**
   * Only stores the item, unlike the abstract setClickListener; nothing else changes when it is
   * set.
   */
  public void setPageCategory(PageCategoryItem pageCategory) {
    this.mPageCategory = pageCategory;
  }
}
