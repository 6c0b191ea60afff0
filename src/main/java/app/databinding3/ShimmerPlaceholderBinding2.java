/*
 * Binding for a shimmer skeleton: the visibility of a CustomShimmerFrameLayout follows the view
 * model's progress LiveData, and six placeholder views, three plain Views and three
 * RectangleImageViews, are hidden on phones once a view model is set. The bits are 0x1 for a
 * changed progress value (from m), 0x2 for a replaced view model (from setViewModel), and 0x4 for
 * a full refresh (from j). b() reads and clears the bits and updates only the views whose masks
 * they hit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.ui.shimmer.ErrorViewModel;
import util.AppUtils;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.RectangleImageView;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;
import launchpad.LaunchpadViewModel;

public final class ShimmerPlaceholderBinding2 extends ShimmerBinding5 {

  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids 7 to 10 take the slots after the shimmer layout at 0 and the six tagged views, so the
    // bindings array has 11 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lmainLayout, 7);
    sViewsWithIds.put(R.id.linearlayout, 8);
    sViewsWithIds.put(R.id.img1, 9);
    sViewsWithIds.put(R.id.seperator, 10);
  }
  // views

  public final View separatorTop;

  public final RectangleImageView imageTop;

  public final View separatorMiddle;

  public final RectangleImageView imageMiddle;

  public final View separatorBottom;

  public final RectangleImageView imageBottom;

  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;

  public ShimmerPlaceholderBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, p_2.l(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ShimmerPlaceholderBinding2(DataBindingComponent bindingComponent, View root, Object [] bindings) {
    super(bindingComponent, root
      , (CustomShimmerFrameLayout) bindings[0]);
    this.separatorTop = (View) bindings[1];
    this.separatorTop.setTag(null);
    this.imageTop = (RectangleImageView) bindings[2];
    this.imageTop.setTag(null);
    this.separatorMiddle = (View) bindings[3];
    this.separatorMiddle.setTag(null);
    this.imageMiddle = (RectangleImageView) bindings[4];
    this.imageMiddle.setTag(null);
    this.separatorBottom = (View) bindings[5];
    this.separatorBottom.setTag(null);
    this.imageBottom = (RectangleImageView) bindings[6];
    this.imageBottom.setTag(null);

    this.shimmerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    j();
  }

  @Override
  public final boolean h() {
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
        dirtyFlags = 0x4L;
    }
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ErrorViewModel viewModel = this.viewModel;
    int viewModelProgressVisibilityD = 0;
    int placeholderImagesVisibility = 0;
    androidx.lifecycle.LiveData viewModelProgressVisibility = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // the image rows and separators show on tablets only, as in the other launchpad skeleton
        placeholderImagesVisibility = (dirtyFlags & 0x6L) != 0 && viewModel != null && !AppUtils.isTabletDevice() ? View.GONE : View.VISIBLE;

        if (viewModel != null) {
            // read viewModel.progressVisibility
            viewModelProgressVisibility = viewModel.getProgressVisibility();
        }
        // Local id 0 matches the single case m() accepts, which sets 0x1.
        s(0, viewModelProgressVisibility);


        // read viewModel.progressVisibility value, 0 when missing
        viewModelProgressVisibilityD = p_2.p(viewModelProgressVisibility != null ? (Integer) viewModelProgressVisibility.getValue() : null);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.separatorTop.setVisibility(placeholderImagesVisibility);
        this.imageTop.setVisibility(placeholderImagesVisibility);
        this.separatorMiddle.setVisibility(placeholderImagesVisibility);
        this.imageMiddle.setVisibility(placeholderImagesVisibility);
        this.separatorBottom.setVisibility(placeholderImagesVisibility);
        this.imageBottom.setVisibility(placeholderImagesVisibility);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // This runs on any bit, so both a model swap and a new progress value refresh the shimmer
        // layout.
        this.shimmerLayout.setVisibility(viewModelProgressVisibilityD);
    }
  }

  @Override
  public final void setViewModel(LaunchpadViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x2 lies in both 0x6 and 0x7, so the placeholders and the shimmer layout are both
        // recomputed.
        dirtyFlags |= 0x2L;
    }
    a(114);
    o();
  }
}
