/*
 * Binds a page layout whose only observed value is the onlineMode LiveData of the ErrorViewModel
 * held in mPageModel. The static table assigns binding slots to views looked up by id. The
 * constructor hands those slots to WebPageBinding, tags the root with this binding and calls j(),
 * which marks bit 0x4 as pending. m() sets bit 0x1 when slot 0 reports a change. b() takes and
 * clears the pending bits under the lock, reads onlineMode once and shows commentsList when it is
 * true and divider when it is false, so exactly one of the two ends up VISIBLE.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.ObservableWebView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import error.ErrorViewModel;

public final class AwardListBinding extends WebPageBinding {

    /**
     * Maps layout ids to indexes in the bindings array; the constructor reads these same indexes
     * back, for example awardRecyclerView at 4 and the web view at 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sfSkeletonPeople, 2);
        sViewsWithIds.put(R.id.horizontalScrollViewLayout, 3);
        // awardRecyclerView
        sViewsWithIds.put(R.id.awardRecyclerView, 4);
        // activity_main_swipe_refresh_layout
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.wb_place_holder_web_view_for_java_script, 6);
    }

    /**
     * Starts with all bits set, but the constructor's call to j() overwrites it with 0x4 before
     * any bind; 0x4 alone still passes b()'s 0x7 mask.
     */
    public long dirtyFlags = -1L;

    public AwardListBinding(DataBindingComponent bindingComponent, View root) {
        // l() is given 7, one more than the highest index in sViewsWithIds, plus no include table
        // and the id table; its Object[] result is what the private constructor unpacks.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AwardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by fixed index: slot 5 to PullRefreshLayout, 4 to RecyclerView, 0 to
        // ConstraintLayout and 6 to ObservableWebView; a view of another type at one of these
        // slots throws ClassCastException here.
        super(bindingComponent, root, ((PullRefreshLayout) bindings[5]), ((RecyclerView) bindings[4]), (ConstraintLayout) bindings[0], (RecyclerView) bindings[1], (View) bindings[2], (ObservableWebView) bindings[6]);
        PullRefreshLayout swipeRefreshLayout = (PullRefreshLayout) bindings[5];
        RecyclerView awardRecyclerView = (RecyclerView) bindings[4];
        ConstraintLayout scrollViewLayout = (ConstraintLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.commentsList.setTag(null);
        // Once the root carries this binding under R.id.dataBinding, code that holds only the root
        // view can get the binding back with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, so j() and the o() call inside it see a fully
        // built binding.
        j();
    }

    @Override
    public final void j() {

        synchronized (this) {
            // 0x4 lies inside b()'s 0x7 mask, so the next b() computes both visibilities even if
            // no page model was ever set.
            dirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // Any set bit counts as pending work; the lock matches the writers in j() and m().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only slot 0, the onlineMode LiveData, is handled; any other slot, or a fieldId other
        // than 0, returns false and sets no bit.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData<?> viewModelOnlineMode = (androidx.lifecycle.LiveData<?>) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x1 is inside b()'s 0x7 mask, so a change to onlineMode alone is enough to redo both
            // visibilities.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void b() {
        // Copies and clears the pending bits in one locked step; a change that arrives during the
        // rest of b() sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelOnlineModeGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelOnlineModeUnboxed = false;
        int viewModelOnlineModeGetValueInverseViewVISIBLEViewGONE = 0;
        ErrorViewModel pageModel = this.mPageModel;

        // 0x7 covers the onlineMode bit 0x1, the pageModel bit 0x2 and the initial bit 0x4.
        if ((dirtyFlags & 0x7L) != 0L) {

            androidx.lifecycle.LiveData<?> viewModelOnlineMode = null;
            // pageModel may be null; the check keeps viewModelOnlineMode null instead of throwing.
            if (pageModel != null) {
                // read pageModel.onlineMode
                viewModelOnlineMode = pageModel.onlineMode;
            }
            // Passes the LiveData, or null, under index 0, the same index m() accepts.
            s(0, viewModelOnlineMode);

            // getValue() is called only on a non-null LiveData; otherwise null goes to q().
            viewModelOnlineModeUnboxed = androidx.databinding.p_2.q(viewModelOnlineMode != null ? (java.lang.Boolean) viewModelOnlineMode.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0L) {
                if (viewModelOnlineModeUnboxed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // For example, onlineMode true gives commentsList VISIBLE and divider GONE, and false
            // gives the reverse.
            boolean viewModelOnlineModeGetValueInverse = !viewModelOnlineModeUnboxed;


            // read pageModel.onlineMode value ? View.VISIBLE : View.GONE
            viewModelOnlineModeGetValueViewVISIBLEViewGONE = (viewModelOnlineModeUnboxed) ? (View.VISIBLE) : (View.GONE);

            if ((dirtyFlags & 0x7L) != 0L) {
                if (viewModelOnlineModeGetValueInverse) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read (!pageModel.onlineMode value) ? View.VISIBLE : View.GONE
            viewModelOnlineModeGetValueInverseViewVISIBLEViewGONE = (viewModelOnlineModeGetValueInverse) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0L) {

            // Both views are set under the same 0x7 test as the computation, so the default 0
            // values of the locals, which equal View.VISIBLE, are never applied without being
            // computed first.
            this.commentsList.setVisibility(viewModelOnlineModeGetValueViewVISIBLEViewGONE);
            this.divider.setVisibility(viewModelOnlineModeGetValueInverseViewVISIBLEViewGONE);
        }
    }



    /* flag mapping
        flag 0 (0x1L): pageModel.onlineMode
        flag 1 (0x2L): pageModel
        flag 2 (0x4L): null
        flag 3 (0x8L): (!pageModel.onlineMode value) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): (!pageModel.onlineMode value) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): pageModel.onlineMode value ? View.VISIBLE : View.GONE
        flag 6 (0x40L): pageModel.onlineMode value ? View.VISIBLE : View.GONE
    flag mapping end*/
}
