/*
 * Binds a skeleton placeholder so that its shimmer layout's visibility follows a LiveData from
 * ContentDetailViewModel. Dirty bits record what changed: 0x1 when m reports a change in the
 * observed LiveData, 0x2 when setViewModel installs a model, and 0x4 when j asks for a full pass.
 * b reads and clears these bits, re-reads getShimmerVisibility and applies the result, and h
 * reports whether any bit is still pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.album2.ContentDetailViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.SquareImageView;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public final class AlbumSkeletonBindingImpl extends ShimmerLayoutBinding2 {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdKeys;
    static {
        viewIdKeys = new SparseIntArray();
        viewIdKeys.put(R.id.lmainLayout_skeleton, 1);
        viewIdKeys.put(R.id.layAlbumSkeleton, 2);
        viewIdKeys.put(R.id.viewProfMobButtonSad, 3);
        viewIdKeys.put(R.id.linearlayout, 4);
        viewIdKeys.put(R.id.img1, 5);
        viewIdKeys.put(R.id.seperator, 6);
    }
    public long dirtyFlags;
    public AlbumSkeletonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, viewIdKeys));
    }
    private AlbumSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
        // The remaining views are only type-checked, they are not kept as fields
        SquareImageView img1 = (SquareImageView) bindings[5];
        LinearLayout layAlbumSkeleton = (LinearLayout) bindings[2];
        LinearLayout linearlayout = (LinearLayout) bindings[4];
        LinearLayout lmainLayoutSkeleton = (LinearLayout) bindings[1];
        View seperator = (View) bindings[6];
        View viewProfMobButtonSad = (View) bindings[3];
        // The all-ones value is replaced by 0x4 under the lock when j runs at the end of the
        // constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        mShimmerLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key.
        root.setTag(R.id.dataBinding, this);
        j();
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
    @Override
    public final boolean m(int localFieldId, int lifecycleHolderSerial, Object lifecycleHolderImpl) {
        boolean onChangeViewModel = false;
        switch (localFieldId) {
            case 0: {
                final MutableLiveData holder = (MutableLiveData) lifecycleHolderImpl;
                if ((lifecycleHolderSerial == 0)) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        onChangeViewModel = true;
                    }
                }
                return onChangeViewModel;
            }
        }
        return false;
    }
    @Override
    public final void setViewModel(ContentDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(174);
        o();
    }
    @Override
    public final void b() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ContentDetailViewModel viewModel = this.mViewModel;
        int albumVisibilityInt = 0;
        // 0x7 spans all three bits, so any change re-reads the LiveData. Example: a setViewModel
        // call on a clean binding leaves 0x2, 0x2 & 0x7 = 2, and the new model's
        // getShimmerVisibility is fetched; with a null model the value passed on is null.
        if ((dirtyFlagsLocal & 0x7L) != 0) {
                MutableLiveData viewModelAlbumVisibility;
                if (viewModel != null) {
                    viewModelAlbumVisibility = viewModel.getShimmerVisibility();
                }
                else {
                    viewModelAlbumVisibility = null;
                }
                // Passed under id 0, the id that case 0 of m handles, including when the LiveData
                // is null.
                s(0, viewModelAlbumVisibility);
                albumVisibilityInt = p_2.p(viewModelAlbumVisibility != null ? (Integer) viewModelAlbumVisibility.getValue() : null);
            }
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            this.mShimmerLayout.setVisibility(albumVisibilityInt);
        }
    }
}
