/*
 * Binds a ContentDetailViewModel to a LinearLayout container, showing or hiding it from the
 * Integer in the model's approvalActionsVisibility LiveData. Setters and LiveData callbacks only
 * OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, re-registers the LiveData observer and applies the visibility. Bit 0x1 is a
 * LiveData change, 0x2 a new item and 0x4 a full invalidate, so mask 7 covers every cause.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.awareness.ContentDetailViewModel;

import com.simpplr.cb.arcfield.BR;
import com.simpplr.cb.arcfield.R;

public final class ApprovalButtonsBinding extends ItemSelectorBinding {
  /**
   * Maps view ids to slots in the bindings array; slot 0 is the root container, so mapBindings is
   * asked for 3 slots.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewIndexMap.put(R.id.rejectButton, 1);
    viewIndexMap.put(R.id.approveButton, 2);
  }

  public ApprovalButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
  }

  private ApprovalButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[0]
        );
    this.container.setTag(null);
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
    ContentDetailViewModel item = this.item;
    java.lang.Integer approvalStatusStatus = null;
    androidx.lifecycle.LiveData<?> approvalStatusStatusLifeDataItem = null;
    int viewItemApprovalStatusFlag = 0;

    if ((dirtyFlags & 7L) != 0) {
        if (item != null) {
          // read item.approvalStatus
          approvalStatusStatusLifeDataItem = item.approvalActionsVisibility;
        }
        // Registering under local field id 0 routes later value changes to m with localFieldId 0,
        // which sets bit 0x1; doing it on every pass keeps the observer on the current item's
        // LiveData.
        updateLiveDataRegistration(0, approvalStatusStatusLifeDataItem);

      // safeUnbox turns a missing value into 0, so a null item or empty LiveData leaves the
      // container at View.VISIBLE; the Integer goes to setVisibility as is, e.g. 8 hides it as
      // View.GONE.
      viewItemApprovalStatusFlag = safeUnbox(approvalStatusStatusLifeDataItem != null
          ? (java.lang.Integer) approvalStatusStatusLifeDataItem.getValue() : approvalStatusStatus);

    }
    if ((dirtyFlags & 7L) != 0) {
      this.container.setVisibility(viewItemApprovalStatusFlag);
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
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemApprovalStatus((androidx.lifecycle.LiveData<?>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemApprovalStatus(androidx.lifecycle.LiveData<?> approvalStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setItem(@Nullable ContentDetailViewModel item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
}
