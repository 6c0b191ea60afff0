/*
 * Concrete binding for the search screen: a web view plus two included layouts, registered in
 * sIncludes. The setters store the page number or the view model and OR a bit into mDirtyFlags.
 * b() clears the flags, pushes the view model into skeletonBinding and the page number into
 * errorBinding when their bit or the full-rebind bit 0x40 is set, then calls c() on both includes
 * on every pass. j(), h() and r() also reach both included bindings, so the includes are reset,
 * dirty-checked and given the lifecycle owner together with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.garlanix.GarlanixViewModel;
import app.databinding4.ShimmerBaseBinding;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;

public final class GarlanixSearchBinding extends WebSearchBinding  {
  public static final androidx.databinding.m_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The array size 4 covers the root in slot 0, the two includes in slots 1 and 2 as listed
    // here, and the web view in slot 3.
    sIncludes = new androidx.databinding.m_2(4);
    sIncludes.a(0, new String[] {"skeleton_garlanix_search", "sf_error_layout"},
        new int[] {1, 2},
        new int[] {R.layout.skeleton_garlanix_search,
        R.layout.sf_error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 3);
  }

  public long mDirtyFlags = -1L;

  public GarlanixSearchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        androidx.databinding.p_2.l(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GarlanixSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, listed in sIncludes as sf_error_layout, goes to the parameter WebSearchBinding
    // stores as skeletonBinding. Slot 1, skeleton_garlanix_search, goes to the one it stores as
    // errorBinding.
    super(bindingComponent, root, (DetailHeaderBinding) bindings[2],
        (ShimmerBaseBinding) bindings[1], (AdvancedWebView) bindings[3]);
    androidx.databinding.p_2 skeleton = this.skeletonBinding;
    if (skeleton != null) {
      skeleton.k = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    androidx.databinding.p_2 error = this.errorBinding;
    if (error != null) {
      error.k = this;
    }
    root.setTag(R.id.dataBinding, this);
    this.j();
  }

  @Override
  public final void j() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    errorBinding.j();
    skeletonBinding.j();
    o();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A change still pending inside either include also counts, so a caller checking this binding
    // sees unbound work in the included layouts too.
    if (errorBinding.h()) {
        return true;
    }
    if (skeletonBinding.h()) {
        return true;
    }
    return false;
  }

  @Override
  public final void r(LifecycleOwner lifecycle_owner) {
    super.r(lifecycle_owner);
    this.errorBinding.r(lifecycle_owner);
    this.skeletonBinding.r(lifecycle_owner);
  }

  @Override
  public final void setSearchQuery(GarlanixViewModel searchQuery) {
    this.mSearchQuery = searchQuery;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    o();
  }

  @Override
  public final void setPageNumber(Integer PageNumber) {
    this.mPageNumber = PageNumber;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    a(200);
    o();
  }

  @Override
  public final boolean m(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeSkeletonBinding((DetailHeaderBinding) object, fieldId);
      case 1 :
        ShimmerBaseBinding binding = (ShimmerBaseBinding) object;
        return onChangeErrorBinding(fieldId);
    }
    return false;
  }
  private boolean onChangeSkeletonBinding(DetailHeaderBinding SkeletonBinding, int fieldId) {
    // Only field id 0 marks the include dirty with bit 0x1. Any other field id returns false and
    // leaves the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeErrorBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void b() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer pageNumber = mPageNumber;
    GarlanixViewModel searchQueryGarlanixViewModel = mSearchQuery;

    // 0x10 is the search-query bit, set by setSearchQuery; 0x40 is the full rebind.
    if ((dirtyFlags & 0x50L) != 0) {
        skeletonBinding.setAlbum(searchQueryGarlanixViewModel);
    }
    // For example, after only setPageNumber the flags are 0x20. Since 0x20 & 0x50 is 0, setAlbum
    // is skipped; since 0x20 & 0x60 is nonzero, setCount runs.
    if ((dirtyFlags & 0x60L) != 0) {
        errorBinding.setCount(pageNumber);
    }
    // Called on both includes on every pass, after their variables are updated, whatever bits were
    // set.
    errorBinding.c();
    skeletonBinding.c();
  }

    /** Inflates the layout this binding belongs to. */
    public static GarlanixSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (GarlanixSearchBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.fragment_garlanix_search, parent, attachToParent, null);
    }
}
