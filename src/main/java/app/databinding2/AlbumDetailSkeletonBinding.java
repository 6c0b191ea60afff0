/*
 * Binds the visibility of a shimmer skeleton to the album visibility LiveData of a
 * ContentDetailViewModel. The constructor resolves the layout's views into a bindings array and
 * ends with j(), which marks the binding for a first pass. setViewModel sets bit 0x2, and m()
 * reporting a change in slot 0 sets bit 0x1. b() takes and clears those bits under the object
 * lock, re-reads the LiveData and applies its value to the shimmer layout's visibility. h()
 * reports whether any bit is still pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.awareness.ContentDetailViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class AlbumDetailSkeletonBinding extends ShimmerViewModelBinding {

    /**
     * Bits: 0x1 means the LiveData changed, 0x2 means the view model was replaced, and 0x4 is set
     * by j(). The starting -1 is overwritten with 0x4 by the constructor's call to j() before any
     * pass.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    static {

        // Each entry pairs a view id with its slot in the bindings array. There are 7 slots, and
        // the constructor reads only slot 0, the shimmer layout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lmainLayout_skeleton, 1);
        viewIds.put(R.id.layoutSkeletonAlbumDetail, 2);
        viewIds.put(R.id.viewMobileAlbumDetail, 3);
        viewIds.put(R.id.linearlayout, 4);
        viewIds.put(R.id.img1, 5);
        viewIds.put(R.id.seperator, 6);
    }


    public AlbumDetailSkeletonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, viewIds));
    }

    private AlbumDetailSkeletonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
        this.shimmerLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Copying and clearing under the lock means a bit set while the views are being updated
        // stays in the field for the next pass, and h() still sees it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int skeletonVisibility = 0;
        ContentDetailViewModel viewModel = this.viewModel;

        // 0x7 is 0x1|0x2|0x4, so any one of a LiveData change, setViewModel or j() runs both the
        // read and the visibility update.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<?> viewModelSkeletonVisibility = null;
            if (viewModel != null) {
                // read viewModel.skeletonVisibility
                viewModelSkeletonVisibility = viewModel.isAlbumVisibleLD;
            }

            // The 0 here is the id that m() routes to onChangeViewModelSkeletonVisibility. With no
            // view model, null is passed.
            s(0, viewModelSkeletonVisibility);

            Integer skeletonVisibilityValue = null;
            if (viewModelSkeletonVisibility != null) {
                skeletonVisibilityValue = (Integer) viewModelSkeletonVisibility.getValue();
            }

            // With no view model or no current value, p_2.p receives null.
            skeletonVisibility = p_2.p(skeletonVisibilityValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.shimmerLayout.setVisibility(skeletonVisibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        o();
    }
    /**
     * Receives the observable argument of m(). Only 0 sets bit 0x1 and returns true, so m(0, 0, v)
     * marks the binding dirty while m(0, 1, v) does not.
     */
    private boolean onChangeViewModelSkeletonVisibility(int localFieldId, Object var) {
        switch (localFieldId) {
        case 0 : {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int observable, Object val) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelSkeletonVisibility(observable, val);
        }
        return false;
    }

    @Override
    public final void setViewModel(ContentDetailViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        a(174);
        o();
    }

}
