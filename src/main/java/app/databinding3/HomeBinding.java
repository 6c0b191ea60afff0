/*
 * Binds a home screen to an ErrorViewModel; the refresh layout, list and no-data views it passes
 * to the superclass come from the layout. It also includes a skeleton layout whose binding it
 * drives alongside its own. The only observed value is the view model's isNetworkError LiveData in
 * slot 0: a change there sets bit 0x1, and b() then recomputes the visibility of the skeleton
 * binding's e view. Pending checks, full rebinds and the lifecycle owner are all forwarded to the
 * skeleton binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.errorstate.ErrorViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class HomeBinding extends ProfileListBinding {

    public static final m_2 includedLayouts =
            new m_2(7);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;
    public final SkeletonShimmerBinding skeletonBinding;

    static {
        // The skeleton_home include lands at bindings[1], which the constructor casts to
        // SkeletonShimmerBinding; the ids below fill bindings[2] to bindings[6].
        includedLayouts.a(0, new String[]{"skeleton_home"},
                new int[]{1},
                new int[]{R.layout.skeleton_home});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
        viewsWithIds.put(R.id.rLayoutNodataAvailable, 4);
        viewsWithIds.put(R.id.noResultsTextView, 5);
        viewsWithIds.put(R.id.noResultsTextViewText, 6);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, l(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    // Receives the views mapped once from the layout
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (PullRefreshLayout) bindings[2],
                (CustomTextView_Semibold) bindings[5],
                (CustomTextView_Regular) bindings[6],
                (RelativeLayout) bindings[4],
                (CustomRecyclerView) bindings[3],
                (ConstraintLayout) bindings[0]);
        skeletonBinding = (SkeletonShimmerBinding) bindings[1];
        if (skeletonBinding != null) {
            skeletonBinding.k = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        if (skeletonBinding.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Replaces the initial -1 with 0x4, a bit inside mask 0x7, so the call from the
            // constructor leads to a full first pass.
            dirtyFlags = 4;
        }
        skeletonBinding.j();
        o();
    }




    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int noDataValue = 0;
        ErrorViewModel vm = viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<?> vmIsNetworkError = vm != null ? vm.isNetworkError : null;
            s(0, vmIsNetworkError);
            // read !vmIsNetworkErrorGetValue
            boolean noDataVisibility = q(!q(vmIsNetworkError != null ? (Boolean) vmIsNetworkError.getValue() : null));
            dirtyFlags |= noDataVisibility ? 0x10L : 0x8L;
            // noDataValue starts at 0 (visible) and becomes 8 (gone) only when noDataVisibility is
            // false.
            if (!noDataVisibility) {
                noDataValue = 8;
            }
        }
        // Uses the same 0x7 mask as the read above, so the visibility is written only in a pass
        // that computed it; otherwise the default 0 would be applied regardless of the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            this.skeletonBinding.e.setVisibility(noDataValue);
        }
        this.skeletonBinding.c();

    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        skeletonBinding.r(lifecycleOwner);
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only slot 0 with fieldId 0 sets a bit; every other combination returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSearchViewModelIsNetworkError((LiveData<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSearchViewModelIsNetworkError(LiveData<?> searchViewModelIsNetworkError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }


}
