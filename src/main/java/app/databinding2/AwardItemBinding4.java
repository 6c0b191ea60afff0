/*
 * Binds an award row: the constructor maps three view slots, and b() reads the award item's icon
 * and default-icon flag and passes both to BindingAdapters.setAwardIcon for iconView. b() acts
 * only on bits 0x1 or 0x4, with 0x4 set by j(). m() always returns false, so no observed field
 * change sets a bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.recognition.AwardItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class AwardItemBinding4 extends AwardItemBinding3 {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only txtAwardName is found by id, in slot 2; slots 0 and 1 are matched by tag, and the
    // constructor clears their tags.
    sViewsWithIds.put(R.id.txtAwardName, 2);
  }

  public long mDirtyFlags = -1L;

  @SuppressWarnings("all")
  public AwardItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, AwardItemBinding4.sViewsWithIds));
  }
  private AwardItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (CustomTextView_Regular) bindings[2]
        );
    this.iconView.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }

  @Override
  public void j() {
    synchronized(this) {
        // A full rebind replaces any pending bits with 0x4, which the 0x5 mask in b() includes.
        mDirtyFlags = 0x4L;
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
  public void b() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AwardItem awardItem = this.mAwardItem;
    java.lang.Boolean awardItemIsDefaultIcon = null;
    java.lang.String awardItemAwardIcon = null;

    // With a null award item both values stay null and are still passed to the adapter, so the
    // adapter is called with nulls rather than skipped.
    if ((dirtyFlags & 0x5L) != 0 && awardItem != null) {
        awardItemAwardIcon = awardItem.getAwardIcon();
        awardItemIsDefaultIcon = awardItem.isDefaultIcon();
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setAwardIcon(this.iconView, awardItemAwardIcon, awardItemIsDefaultIcon);
    }
  }
}
