/*
 * Binds a list screen layout that holds an included skeleton layout, a refresh area and a recycler
 * view, and drives one visibility itself. A change reported for the included header binding sets
 * bit 1 of mDirtyFlags, and invalidateAll sets bit 4. executeBindings drains the flags under the
 * lock, sets the empty container's visibility when bit 2 or 4 is present, and then always forwards
 * to the included binding so its pending work runs in the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class PeopleListBinding extends RecyclerRefreshSearchBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Eight binding slots in all; slot 0, the root, includes the skeleton layout, whose
        // binding lands in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0
            , new String[] {"sf_skeleton_people_favorite"}
            , new int[] {2}
            , new int[] {com.simpplr.cb.arcfield.R.layout.sf_skeleton_people_favorite});
        // Views found by id go into slots 3 to 7; slots 0 and 1 are not in this map and are cast
        // directly in the constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.noresultstextview, 3);
        VIEW_IDS.put(R.id.noresultstextviewText, 4);
        VIEW_IDS.put(R.id.imageViewRefresh, 5);
        VIEW_IDS.put(R.id.activity_main_swipe_refresh_layout, 6);
        VIEW_IDS.put(R.id.recycler_view, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public PeopleListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 8-slot array that the private
        // constructor casts by index; each cast must match the view's type in the layout, or
        // construction throws ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private PeopleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PullRefreshLayout) bindings[6], (CustomTextView_Semibold) bindings[3],
                (CustomTextView_Regular) bindings[4], (RelativeLayout) bindings[1], (CustomRecyclerView) bindings[7],
                (ConstraintLayout) bindings[0], (ShimmerBinding9) bindings[2]);
        this.emptyContainer.setTag(null);
        this.contentLayout.setTag(null);
        final ViewDataBinding bindingHeaderViewModel = this.headerViewModel;
        if(bindingHeaderViewModel != null) {
            // Registers the included skeleton binding as a child of this one; this is skipped when
            // slot 2 came back null.
            setContainedBinding(bindingHeaderViewModel);
        }
        root.setTag(R.id.dataBinding, this);
        // Bit 4 makes the first executeBindings apply the empty-container visibility.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibilityForEmptyLayout = 0;
        boolean isEmptyViewVisible = false;
        if ((dirtyFlags & 6) != 0) {



                {
                    // safeUnbox turns null into false, so isEmptyViewVisible is false here and the
                    // container resolves to GONE.
                    isEmptyViewVisible = ViewDataBinding.safeUnbox((Boolean) null);
                }
            if((dirtyFlags & 6) != 0) {
                if(isEmptyViewVisible) {
                        dirtyFlags |= 16;
                }
                else {
                        dirtyFlags |= 8;
                }
            }
                visibilityForEmptyLayout = isEmptyViewVisible ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 6) != 0) {
            this.emptyContainer.setVisibility(visibilityForEmptyLayout);
        }
        // This runs on every pass, even when only bit 1 (a header change) is set, because bit 1 is
        // outside mask 6.
        this.headerViewModel.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the two bindings report as one.
        if (headerViewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped; bit 4 already selects
                // the only masked section.
                mDirtyFlags = 4;
        }
        // The included binding is invalidated too, before the rebind is requested, so both refresh
        // in the coming pass.
        headerViewModel.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object
                                               object) {
        // Only local field 0, the included header binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderViewModel(int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

}
