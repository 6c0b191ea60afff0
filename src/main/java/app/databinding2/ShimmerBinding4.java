/*
 * Drives the shimmer frame layout's visibility from an Integer in the view model's
 * contentVisibility LiveData. setShimmerState and m set bits in mDirtyFlags. executeBindings takes
 * and clears them, reads the LiveData's current value and applies it through setVisibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.home2.HomeFeedViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

import error.ErrorViewModel;

public final class ShimmerBinding4 extends ShimmerBindingBase2 {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only slots 1 and 2 are found by id; slot 0, the shimmer layout handed to the superclass, is
    // not in this table.
    sViewsWithIds.put(R.id.lmainLayout_skeleton, 1);
    sViewsWithIds.put(R.id.rLayoutOthers_skeleton, 2);
  }
  public long mDirtyFlags = -1L;

  public ShimmerBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ShimmerBinding4(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root
      , (CustomShimmerFrameLayout) bindings[0]
      );
    // views that have ids but are not kept as fields
    LinearLayout mainLayout = (LinearLayout) bindings[1];
    LinearLayout othersLayout = (LinearLayout) bindings[2];
    this.shimmerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs; 0x4 is inside the 0x7 mask, so the next pass still rebinds
        // everything.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setShimmerState(HomeFeedViewModel ShimmerState) {
    this.shimmerState = ShimmerState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    // Sets 0x1 and returns true only for local field 0 with field id 0. Every other pair returns
    // false and leaves the flags alone.
    if (localFieldId != 0) {
        return false;
    }
    androidx.lifecycle.LiveData<?> ShimmerStateContentVisibility = (androidx.lifecycle.LiveData<?>) object;
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            changed = true;
        }
    }
    return changed;
  }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int shimmerStateContentVisibilityDInteger = 0;
        ErrorViewModel shimmerState = this.shimmerState;
        java.lang.Integer shimmerStateContentVisibilityD = null;
        androidx.lifecycle.LiveData<?> shimmerStateContentVisibility = null;

        // Mask 0x7 covers 0x1 from m, 0x2 from setShimmerState and 0x4 from a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            if (shimmerState != null) {
                shimmerStateContentVisibility = shimmerState.contentVisibility;
            }
            // Called even when the LiveData is null, under local id 0, the same id that m checks.
            s(0, shimmerStateContentVisibility);

            if (shimmerStateContentVisibility != null) {
                // The value is cast to Integer, so the LiveData must hold Integers; any other
                // value throws ClassCastException here.
                shimmerStateContentVisibilityD = (java.lang.Integer) shimmerStateContentVisibility.getValue();
            }

            // A null model, LiveData or value unboxes to 0, which equals View.VISIBLE, so the
            // shimmer shows by default; a value of 8 (View.GONE) hides it.
            shimmerStateContentVisibilityDInteger = safeUnbox(shimmerStateContentVisibilityD);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.shimmerLayout.setVisibility(shimmerStateContentVisibilityDInteger);
        }
    }
}
