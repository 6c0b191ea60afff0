/*
 * Binds a card header layout that has no variables or observed fields: it maps the image, header
 * and title views by id, and its rebind pass clears the pending flag without writing to any view.
 * Bit 0x1, set by invalidateAll, is the only flag, so hasPendingBindings is true only between an
 * invalidate and the next executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class CardHeaderBinding extends ListItemBinding  {
  /**
   * Slot 0 of the four-slot bindings array is the root ConstraintLayout, which is not in this id
   * map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.txtHeader, 2);
    sViewsWithIds.put(R.id.txtTitle, 3);
  }
  public long dirtyFlags = -1L;
  public CardHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private CardHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(root
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (CustomTextView_Semibold) bindings[3]
        , bindingComponent
        );
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    // No LiveData or observable is ever registered here, so no change is ever claimed.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
