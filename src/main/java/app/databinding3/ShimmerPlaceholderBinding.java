/*
 * Concrete binding for a site list's loading placeholder. It sets the visibility of the shimmer
 * layout, two rows and three placeholder views from four Integer LiveData sources of
 * SiteListViewModel. Each source has its own dirty bit: 0x1 tablet, 0x2 empty state, 0x4 loading
 * and 0x8 list. 0x10 marks a new view model and 0x20 a full rebind, which j() sets. b() re-reads a
 * source only when its own bit, 0x10 or 0x20 is set, and updates only the views that source feeds.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.home.sites.SiteListViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerPlaceholderBinding extends ShimmerLoadingBinding {

    /**
     * Filled in the static block at the bottom of the class, mapping four ids to slots 6 to 9.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @NonNull
    public final View placeholder1;

    @NonNull
    public final View placeholder2;

    @NonNull
    public final View placeholder3;

    /**
     * Starts at -1 and is replaced by 0x20 in the constructor's j() call. Every access outside
     * b()'s local copy is synchronized.
     */
    public long dirtyFlags = -1L;

    public ShimmerPlaceholderBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Asks for 10 slots. Slots 0 to 5 are cast and kept in the constructor below; slots 6 to 9
        // come from VIEW_IDS and are not stored.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private ShimmerPlaceholderBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[5], (LinearLayout) bindings[1],
        (CustomShimmerFrameLayout) bindings[0]);
        this.firstRow.setTag(null);
        this.placeholder1 = (View) bindings[2];
        this.placeholder1.setTag(null);
        this.placeholder2 = (View) bindings[3];
        this.placeholder2.setTag(null);
        this.placeholder3 = (View) bindings[4];
        this.placeholder3.setTag(null);
        this.secondRow.setTag(null);
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(@Nullable SiteListViewModel ViewModel) {
        // Setting 0x10, which every per-source mask includes, makes the next pass re-read all four
        // sources from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        a(169);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, @Nullable Object object) {
        // Ids 0 to 3 match the order in which b() passes the sources to s(): tablet, empty state,
        // loading, list. A notification with any fieldId other than 0 changes nothing and returns
        // false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onCountChanged(fieldId);
            case 2 :
                return onVisibilityChanged(fieldId);
            case 3 :
                return onQueueChanged(fieldId);
        }
        return false;
    }

    /**
     * Handles id 1, which b() uses for the empty-state source, by setting 0x2.
     */
    public final boolean onCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Handles id 2, the loading source in b(), by setting 0x4.
     */
    public final boolean onVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Handles id 3, the list source in b(), by setting 0x8.
     */
    public final boolean onQueueChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a notification that arrives during
            // this pass sets bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SiteListViewModel mViewModel = this.mViewModel;
        int tabletVisibility = 0;
        int emptyStateVisibility = 0;
        int loadingVisibility = 0;
        int listVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

                // Example: after an empty-state change only 0x2 is set. 0x2 & 0x32 is non-zero,
                // but 0x2 & 0x31, 0x34 and 0x38 are all zero, so only that source is read and only
                // firstRow is updated.
                if ((dirtyFlags & 0x31L) != 0) {
                        androidx.lifecycle.LiveData<?> mViewModelTabletVisibility = null;
                        // A null view model leaves the source null, and getValue is then skipped.
                        if (mViewModel != null) {
                            mViewModelTabletVisibility = mViewModel.getTabletVisibility();
                        }
                        s(0, mViewModelTabletVisibility);
                        tabletVisibility = androidx.databinding.p_2.p(mViewModelTabletVisibility != null ?
                            (Integer) mViewModelTabletVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        androidx.lifecycle.LiveData<?> mViewModelEmptyStateVisibility = null;
                        if (mViewModel != null) {
                            mViewModelEmptyStateVisibility = mViewModel.getEmptyStateVisibility();
                        }
                        s(1, mViewModelEmptyStateVisibility);
                        emptyStateVisibility = androidx.databinding.p_2.p(mViewModelEmptyStateVisibility != null ?
                            (Integer) mViewModelEmptyStateVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        androidx.lifecycle.LiveData<?> mViewModelLoadingVisibility = null;
                        if (mViewModel != null) {
                            mViewModelLoadingVisibility = mViewModel.getLoadingVisibility();
                        }
                        s(2, mViewModelLoadingVisibility);
                        loadingVisibility = androidx.databinding.p_2.p(mViewModelLoadingVisibility != null ?
                            (Integer) mViewModelLoadingVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        androidx.lifecycle.LiveData<?> mViewModelListVisibility = null;
                        if (mViewModel != null) {
                            mViewModelListVisibility = mViewModel.getListVisibility();
                        }
                        s(3, mViewModelListVisibility);
                        listVisibility = androidx.databinding.p_2.p(mViewModelListVisibility != null ?
                            (Integer) mViewModelListVisibility.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.firstRow.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // One tablet value drives all three placeholders together.
            this.placeholder1.setVisibility(tabletVisibility);
            this.placeholder2.setVisibility(tabletVisibility);
            this.placeholder3.setVisibility(tabletVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.secondRow.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.shimmerLayout.setVisibility(loadingVisibility);
        }
    }

    static {
        // These four views are located but not kept in fields, so they take no part in binding.
        VIEW_IDS.put(R.id.lmainLayout, 6);
        VIEW_IDS.put(R.id.image1, 7);
        VIEW_IDS.put(R.id.image2, 8);
        VIEW_IDS.put(R.id.image3, 9);
    }
}
