/*
 * Holds the views of a sortable home section list: a RecyclerView, left and right panels, three
 * texts, three semibold buttons and a divider. The constructor stores each one in a final field.
 * Six layout variables have abstract setters, so a concrete subclass decides what setting each
 * does. Only the listener, count and sort order have getters here, and getList returns the
 * RecyclerView under the name the screens use.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.home.model.HomeSectionModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public abstract class SortableListBinding extends androidx.databinding.p_2 {
  public final RecyclerView recyclerView;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final CustomTextView_Semibold nameText;

  public final CustomTextView_Regular valueText;

  public final CustomTextView_Regular detailText;

  public final CustomTextView_Semibold buttonLeft;

  public final CustomTextView_Semibold buttonRight;

  public final CustomTextView_Semibold buttonCenter;

  public final View divider;

  public IRecyclerViewClickListener mClickListener;

  /**
   * The sort order is typed as HomeSectionModel, not as a number or enum. It is read back with
   * getSortOrder.
   */
  public HomeSectionModel mSortOrder;

  public String mTitle;

  /**
   * Boxed Integer and Boolean variables start as null. mPosition, mSelected and mTitle have no
   * getters and are read only through the public fields.
   */
  public Integer mPosition;

  public Integer mCount;

  public Boolean mSelected;

  public SortableListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, LinearLayout leftPanel, LinearLayout rightPanel,
      CustomTextView_Semibold nameText, CustomTextView_Regular valueText,
      CustomTextView_Regular detailText, CustomTextView_Semibold buttonLeft,
      CustomTextView_Semibold buttonRight, CustomTextView_Semibold buttonCenter, View divider) {
    super(_root, 0, _bindingComponent);
    this.recyclerView = recyclerView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.nameText = nameText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.buttonCenter = buttonCenter;
    this.divider = divider;
  }

  /**
   * The six setters are abstract. Assigning the public fields directly skips the subclass's
   * handling, while the getters below still return whatever was written.
   */
  public abstract void setClickListener(IRecyclerViewClickListener clickListener);

  public abstract void setPosition(Integer position);

  public abstract void setSelected(Boolean selected);

  public abstract void setSortOrder(HomeSectionModel sortOrder);

  public abstract void setCount(Integer count);

  public abstract void setTitle(String title);

    /** Getters of the layout variables, so screens can read and assign them as properties. */
    public IRecyclerViewClickListener getClickListener() {
        return mClickListener;
    }

    public Integer getCount() {
        return mCount;
    }

    public HomeSectionModel getSortOrder() {
        return mSortOrder;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public RecyclerView getList() {
        // Returns the same RecyclerView instance held in the recyclerView field.
        return recyclerView;
    }
}
