/*
 * Binds a shimmer loading placeholder made of six row views inside a shimmer frame to an
 * ErrorViewModel held in vm. A bit mask records what changed. Bit 0 is set when the
 * contentVisibility LiveData changes, bit 1 by setPresenter, and bit 2 by j(). b() takes and
 * clears the mask under the lock. It sets the shimmer frame's visibility from the LiveData's value
 * and, when bit 1 or 2 is set, shows or hides the six rows together. The constructor stores the
 * binding on its root and calls j(), so the first b() updates both parts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import launchpad2.FeedPresenter;
import error.ErrorViewModel;
import app.util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.RectangleImageView;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerPlaceholderBinding3 extends BaseShimmerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 7 to 10 hold views the constructor reads but does not keep. Slots 1 to 6 become the
    // mboundView fields, and slot 0 is the shimmer frame.
    sViewsWithIds.put(R.id.lmainLayout, 7);
    sViewsWithIds.put(R.id.linearlayout, 8);
    sViewsWithIds.put(R.id.img1, 9);
    sViewsWithIds.put(R.id.seperator, 10);
  }

  public final View mboundView1;

  public final RectangleImageView mboundView2;

  public final View mboundView3;

  public final RectangleImageView mboundView4;

  public final View mboundView5;

  public final RectangleImageView mboundView6;

  /**
   * Starts at -1 and becomes 4 when the constructor calls j(). Every read and write of it is
   * synchronized.
   */
  public long dirtyFlags = -1;

  public ShimmerPlaceholderBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ShimmerPlaceholderBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
    // These four views are read into locals and not stored, so they can be reached only through
    // the layout, not through this binding.
    RectangleImageView image = (RectangleImageView) bindings[9];
    LinearLayout linearLayout = (LinearLayout) bindings[8];
    LinearLayout mainLayout = (LinearLayout) bindings[7];
    View separator = (View) bindings[10];
    this.mboundView1 = (View) bindings[1];
    // Each kept view has its tag cleared right after it is assigned, and the shimmer frame's tag
    // is cleared after them.
    this.mboundView1.setTag(null);
    this.mboundView2 = (RectangleImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (RectangleImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (View) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (RectangleImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.shimmerLayout.setTag(null);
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
    ErrorViewModel vm = this.vm;
    // 0x7 covers bits 0 to 2. Any of them set means the LiveData value is read again and the
    // shimmer frame updated.
    long contentFlags = dirtyFlags & 0x7L;
    int vmViewContentVisibility = 0;
    int vmContentVisibilityInteger0;

    if (contentFlags != 0) {
        // the placeholder rows are hidden (8) unless running on a tablet
        vmViewContentVisibility = (dirtyFlags & 0x6L) != 0 && vm != null && !AppUtils.isTabletDevice() ? 8 : 0;
        Integer contentVisibilityValue = null;
        androidx.lifecycle.LiveData<?> vmContentVisibility;
        if (vm != null) {
            // With a null vm the LiveData is null too, so the value passed to the conversion below
            // is null.
            vmContentVisibility = vm.contentVisibility;
        }
        else {
            vmContentVisibility = null;
        }
        s(0, vmContentVisibility);
        // Reads the LiveData's current Integer, or null when there is no LiveData, and turns it
        // into the int visibility for the shimmer frame.
        vmContentVisibilityInteger0 = androidx.databinding.p_2.p(vmContentVisibility != null ? (Integer) vmContentVisibility.getValue() : contentVisibilityValue);
    }
    else {
        vmContentVisibilityInteger0 = 0;
    }
    // The rows are updated only for bits 1 and 2. Example: when only the LiveData changed, the
    // mask is 1, and 1 & 6 = 0, so the rows keep their previous visibility and only the frame
    // changes.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView1.setVisibility(vmViewContentVisibility);
        this.mboundView2.setVisibility(vmViewContentVisibility);
        this.mboundView3.setVisibility(vmViewContentVisibility);
        this.mboundView4.setVisibility(vmViewContentVisibility);
        this.mboundView5.setVisibility(vmViewContentVisibility);
        this.mboundView6.setVisibility(vmViewContentVisibility);
    }
    if (contentFlags != 0) {
        this.shimmerLayout.setVisibility(vmContentVisibilityInteger0);
    }
  }

  @Override
  public final boolean h() {
    // Reports pending work for any non-zero mask, including the initial -1.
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
        dirtyFlags = 4;
    }
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    boolean result = false;
    switch (localFieldId) {
        case 0 :
            result = onChangeVmContentVisibility((androidx.lifecycle.LiveData<?>) object, fieldId);
    }
    return result;
  }

  private boolean onChangeVmContentVisibility(androidx.lifecycle.LiveData<?> vmContentVisibility, int fieldId) {
    // Only fieldId 0 sets bit 0 and returns true; any other id changes nothing and returns false.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void setPresenter(FeedPresenter presenter) {
      // Stores the presenter in vm and sets bit 1, so the next b() recomputes the row visibility
      // from the new vm as well as the frame's.
      this.vm = presenter;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      a(114);
      o();
  }
}
