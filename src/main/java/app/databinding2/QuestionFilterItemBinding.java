package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.question.QuesSortAndFilterItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

/**
 * Binds one sort or filter row with a title, a selection tick and a divider.
 */
public final class QuestionFilterItemBinding extends QuestionFilterBinding2 {
  public long dirtyFlags = -1L;

  public final ImageView selectItem;

  public QuestionFilterItemBinding(DataBindingComponent bindingComponent, View root) {
    // No included layouts or id lookups. All four views come from tagged slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private QuestionFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View) bindings[3], (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[1]);
    this.divider.setTag(null);
    this.selectItem = (ImageView) bindings[2];
    this.selectItem.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    QuesSortAndFilterItem item = this.mItem;
    // 0x4 is the full refresh set by invalidateAll. Only 0x1 and 0x4 are used for the item.
    long itemFlags = dirtyFlags & 0x5L;
    int itemIsLastItemViewINVISIBLEViewVISIBLE = 0;
    java.lang.String itemTitle = null;
    int itemIsSelectedViewVISIBLEViewINVISIBLE;

    if (itemFlags != 0) {
        boolean itemIsSelected;
        boolean itemIsLastItem;
        if (item != null) {
            // read item.getTitle()
            itemTitle = item.getTitle();
            // read item.isSelected()
            itemIsSelected = item.isSelected();
            // read item.isLastItem()
            itemIsLastItem = item.isLastItem();
        } else {
            // A null item clears the title, hides the tick and shows the divider.
            itemIsLastItem = false;
            itemIsSelected = false;
        }
        // read safeUnbox(item.isSelected())
        boolean itemIsSelectedItemBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsSelected);
        // read safeUnbox(item.isLastItem())
        boolean itemIsLastItemItemBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLastItem);

        if (itemFlags != 0) {
            if(itemIsSelectedItemBooleanTrue) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if(itemIsLastItemItemBooleanTrue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // read safeUnbox(item.isSelected()) ? View.VISIBLE : View.INVISIBLE
        itemIsSelectedViewVISIBLEViewINVISIBLE = itemIsSelectedItemBooleanTrue ? View.VISIBLE : View.INVISIBLE;

        // read safeUnbox(item.isLastItem()) ? View.INVISIBLE : View.VISIBLE
        if (itemIsLastItemItemBooleanTrue) {
            // The last row hides its divider, again keeping its space.
            itemIsLastItemViewINVISIBLEViewVISIBLE = View.INVISIBLE;
        }
    } else {
        // Not applied when 0x5 is clear, because the views are not touched then.
        itemIsSelectedViewVISIBLEViewINVISIBLE = 0;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.divider.setVisibility(itemIsLastItemViewINVISIBLEViewVISIBLE);
        this.selectItem.setVisibility(itemIsSelectedViewVISIBLEViewINVISIBLE);
        kotlinx.coroutines.b0_2.T(this.mboundView2, itemTitle);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Refreshes every view from the current item.
        dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
