/*
 * Shows either the pull-to-refresh layout or a header layout, depending on a single refreshing
 * flag. setRefreshing stores the flag and marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings applies both visibilities whenever either bit is set.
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

public final class PullRefreshBinding3 extends FeedListBinding  {

    /**
     * Slots 3 to 6 come from this map. Slots 0 to 2 hold the root, header and refresh layouts,
     * which have no entry here.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        sViewIdMap.put(R.id.noresultstextview, 3);
        sViewIdMap.put(R.id.noresultstextviewText, 4);
        sViewIdMap.put(R.id.imageViewRefresh, 5);
        sViewIdMap.put(R.id.recycler_view, 6);
    }
    // One bit per variable; all bits are set until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PullRefreshBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIdMap));
    }
    private PullRefreshBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PullRefreshLayout) bindings[2]
            , (CustomTextView_Semibold) bindings[3]
            , (CustomTextView_Regular) bindings[4]
            , (RelativeLayout) bindings[1]
            , (CustomRecyclerView) bindings[6]
            , (ConstraintLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean refreshing = this.refreshing;
        int refreshLayoutVisibility = 0;
        int relativeLayoutVisibility = 0;

        // Entered when the flag changed or on a full invalidate; bits 0x4 to 0x20 only record
        // which branch ran.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null flag unboxes to false, the same as not refreshing.
            boolean safeUnboxRefreshing = ViewDataBinding.safeUnbox(refreshing);
            if ((dirtyFlags & 0x3L) != 0) {
                if (safeUnboxRefreshing) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // The two views are always opposite: true hides refreshLayout and shows headerLayout,
            // and false or null does the reverse.
            refreshLayoutVisibility = safeUnboxRefreshing ? View.GONE : View.VISIBLE;
            relativeLayoutVisibility = safeUnboxRefreshing ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
            this.headerLayout.setVisibility(relativeLayoutVisibility);
        }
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

    /**
     * Replaces the flags with 0x2, which is inside mask 0x3, so the next pass applies both
     * visibilities even if setRefreshing was never called.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The stored Boolean may be null, and it takes effect on the pass after the rebind this
     * requests.
     */
    @Override
    public final void setRefreshing(Boolean Refreshing) {
        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Returns false for every input and sets no dirty bit.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
