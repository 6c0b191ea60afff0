/*
 * Binds a selectable list row: five setters store their variable and set a bit in mDirtyFlags, and
 * b() takes the bits and updates only the affected views. selectedIndex and maxCount decide
 * whether subtitleView shows, and a string built from selectedIndex in parentheses goes to
 * titleView. label goes to actionView, and a full rebind wires three click listeners and sets the
 * brand color on two views. A click from container, subtitleView or badgeView ends in
 * _internalCallbackOnClick, which passes the current filter to the item click listener.
 */
package app.databinding2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.CommonUtils;
import app.core.state.AppPreferences;
import app.home.model.HomeTileModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public final class ItemSelectionBinding extends ListItemBinding4 implements OnClickListener$Listener {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(R.id.topBorder, 7);
    sViewsWithIds.put(R.id.titleLayout, 8);
    sViewsWithIds.put(R.id.view2, 9);
    sViewsWithIds.put(R.id.view1, 10);
    sViewsWithIds.put(R.id.bottomBorder, 11);
  }

  /**
   * firstClickListener serves container, secondClickListener badgeView and thirdClickListener
   * subtitleView; all three are attached only on a full rebind (bit 0x20).
   */
  public final com.google.android.material.datepicker.a0_2 firstClickListener;
  public final com.google.android.material.datepicker.a0_2 secondClickListener;
  public final com.google.android.material.datepicker.a0_2 thirdClickListener;

  /**
   * Bits: 0x1 filter, 0x2 item click listener, 0x4 maxCount, 0x8 selectedIndex, 0x10 label, 0x20
   * full rebind; 0x40 and 0x80 are set only inside b().
   */
  public long mDirtyFlags = -1L;

  @SuppressWarnings("all")
  public ItemSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: slots 0 to 5 are matched by binding tag and have their tags cleared below, and
    // slots 6 to 11 come from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, ItemSelectionBinding.sViewsWithIds));
  }
  private ItemSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[4]
        , (CustomTextView_Semibold) bindings[2]
        , (CustomTextView_Regular) bindings[3]
        , (CustomTextView_Semibold) bindings[5]
        , (CustomTextView_Semibold) bindings[1]
        );
    this.container.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.badgeView.setTag(null);
    this.actionView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created before j(), so the fields that b() attaches on its full pass are already set.
    thirdClickListener = new com.google.android.material.datepicker.a0_2(this, 1, 2);
    firstClickListener = new com.google.android.material.datepicker.a0_2(this, 2, 2);
    secondClickListener = new com.google.android.material.datepicker.a0_2(this, 3, 2);
    j();
  }

  @Override
  public void j() {
    synchronized(this) {
        // 32 is 0x20, the full-rebind bit; every mask in b() includes it, so the next pass
        // refreshes every view.
        mDirtyFlags = 32;
    }
    o();
  }

  @Override
  public boolean h() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean m(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void setItemClickListener(@Nullable IRecyclerViewClickListener ItemClickListener) {
    // Bit 0x2 is in no mask of b(); clicks read mItemClickListener directly, so a new listener
    // takes effect on the next click.
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    a(24);
    super.o();
  }
  @Override
  public void setSelectedIndex(@Nullable Integer selectedIndex) {
    this.mSelectedIndex = selectedIndex;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    a(35);
    super.o();
  }
  @Override
  public void setFilter(@Nullable HomeTileModel filter) {
    // Bit 0x1 likewise drives no view; the filter is read only when a click arrives.
    this.mFilter = filter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    a(111);
    super.o();
  }
  @Override
  public void setMaxCount(@Nullable Integer maxCount) {
    // Bit 0x4 matters only under the 0x2c mask in b(), which sets subtitleView's visibility.
    this.mMaxCount = maxCount;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    a(120);
    super.o();
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.mLabel = label;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    super.o();
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    // The bits are taken and cleared under the lock, so a setter that runs during the pass leaves
    // fresh bits for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean excessCountVisibilityUtilsRWithSelectedIndexMaxCountSyntheticAccess = false;
    java.lang.Integer maxCount = this.mMaxCount;
    java.lang.Integer selectedIndex = this.mSelectedIndex;
    int SelectedIndexMaxCountSyntheticAccess = 0;
    java.lang.String selectedIndexJoinTwoCountString = null;
    int excessCountVisibilityViewGONEViewVISIBLE = 0;
    java.lang.String countLabel = this.mLabel;

    // Both values pass through safeUnbox, so null counts as 0. Example: selectedIndex 5 and
    // maxCount 3 compare as 5 > 3, which is true, before p_2.q; a null maxCount is compared as 0.
    if ((dirtyFlags & 0x2cL) != 0) {
      SelectedIndexMaxCountSyntheticAccess = ViewDataBinding.safeUnbox(maxCount);
      excessCountVisibilityUtilsRWithSelectedIndexMaxCountSyntheticAccess = androidx.databinding.p_2.q((ViewDataBinding.safeUnbox(selectedIndex) > SelectedIndexMaxCountSyntheticAccess));

      if ((dirtyFlags & 0x2cL) != 0) {
        if (excessCountVisibilityUtilsRWithSelectedIndexMaxCountSyntheticAccess) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
      // The result of p_2.q picks VISIBLE when true and GONE when false for subtitleView.
      excessCountVisibilityViewGONEViewVISIBLE = excessCountVisibilityUtilsRWithSelectedIndexMaxCountSyntheticAccess ? View.VISIBLE : View.GONE;
      // Only a selectedIndex change (0x8) or a full rebind rebuilds the title string, so a change
      // to maxCount alone leaves the title as it was. For selectedIndex 5 the first piece is "(5";
      // a null index gives "(null" through string concatenation.
      if ((dirtyFlags & 0x28L) != 0) {
        selectedIndexJoinTwoCountString = CommonUtils.joinTwo("(" + selectedIndex, ")");
      }
    }
    // Runs only on a full rebind. Color.parseColor reads AppPreferences.getBrandColorRaw() once
    // for each view and throws IllegalArgumentException for a string it cannot parse.
    if ((dirtyFlags & 0x20L) != 0) {
      this.container.setOnClickListener(firstClickListener);
      this.subtitleView.setOnClickListener(thirdClickListener);
      this.subtitleView.setTextColor(Color.parseColor(AppPreferences.getBrandColorRaw()));
      this.badgeView.setOnClickListener(secondClickListener);
      this.badgeView.setTextColor(Color.parseColor(AppPreferences.getBrandColorRaw()));
    }
    if ((dirtyFlags & 0x28L) != 0) {
      kotlinx.coroutines.b0_2.T(this.titleView, selectedIndexJoinTwoCountString);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      this.subtitleView.setVisibility(excessCountVisibilityViewGONEViewVISIBLE);
    }
    // 0x30 is the label bit (set by setLabel) or the full rebind.
    if ((dirtyFlags & 0x30L) != 0) {
      kotlinx.coroutines.b0_2.T(this.actionView, countLabel);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    IRecyclerViewClickListener itemClickListener = this.mItemClickListener;
    HomeTileModel filter = this.mFilter;
    boolean itemClickListenerJavaLangObjectNull = false;

    // All three source ids take the same action, so whichever view was clicked, the current filter
    // goes to the listener; a null listener makes the click do nothing.
    switch(sourceId) {
      case 3: {
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
          itemClickListener.onItemClick(filter);
        }
        break;
      }
      case 2: {
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
          itemClickListener.onItemClick(filter);
        }
        break;
      }
      case 1: {
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
          itemClickListener.onItemClick(filter);
        }
        break;
      }
    }
  }
}
