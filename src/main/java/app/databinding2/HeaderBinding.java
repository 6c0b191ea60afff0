/*
 * Binds a header layout, completing TitleTextBinding with change tracking kept in a bit mask.
 * Construction gathers the views into an array, stores this binding on the root and calls j(),
 * which sets the mask to 8. b() then takes and clears the mask under the lock. When bit 0, 2 or 3
 * is set, b() applies the default text colour to the subtitle. A change reported for local field 0
 * sets bit 0, so the next b() runs the same steps.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.awareness.ViewBindings;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class HeaderBinding extends TitleTextBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only tvHeader is listed, placed at slot 2 of the bindings array; the constructor reads that
    // slot as the semibold view.
    sViewsWithIds.put(R.id.tvHeader, 2);
  }

  /**
   * Starts at -1 (every bit set) and becomes 8 once the constructor calls j(). Reads and writes
   * happen inside synchronized blocks, so a change flagged on another thread is not lost between
   * taking and clearing the mask.
   */
  public long dirtyFlags = -1;

  public HeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private HeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is cast to the semibold view and slot 1 to the regular view. This order must match
    // the superclass constructor's parameters.
    super(bindingComponent, root
        , (CustomTextView_Semibold) bindings[2]
        , (CustomTextView_Regular) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // The subtitle's tag is set to the accessibility string. The root's R.id.dataBinding tag lets
    // code that holds only the root fetch this binding with getTag.
    View accessibleView = this.subtitleView;
    accessibleView.setTag(accessibleView.getResources().getString(R.string.accessibility));
    root.setTag(R.id.dataBinding, this);
    j();
  }

  @Override
  public final void b() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // 0xd covers bits 0, 2 and 3 (1 + 4 + 8), so bit 1 on its own triggers nothing. Example: after
    // j() the mask is 8, and 8 & 13 = 8, so both steps run. After a field-0 change the mask is 1,
    // and 1 & 13 = 1, so they run again.
    if ((dirtyFlags & 0xdL) != 0) {
        s(0, null);
    }
    // Tests the same snapshot with the same mask as the check above, so the two steps always run
    // together or not at all.
    if ((dirtyFlags & 0xdL) != 0) {
        ViewBindings.applyDefaultTextColor(this.subtitleView);
    }
  }

  @Override
  public final boolean h() {
    // Any non-zero mask counts as pending work, so both the initial -1 and the 8 set by j() report
    // true.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void j() {
    synchronized(this) {
        dirtyFlags = 8;
    }
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    boolean result = false;
    switch (localFieldId) {
        case 0 :
            result = onChangeHeaderCurrent((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return result;
  }

  private boolean onChangeHeaderCurrent(androidx.lifecycle.MutableLiveData headerCurrent, int fieldId) {
    // Only fieldId 0 sets bit 0 and returns true. Any other id leaves the mask unchanged and
    // returns false.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
}
