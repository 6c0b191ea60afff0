/*
 * Binds a layout with six id-tagged views under a root ConstraintLayout to the views declared by
 * RecyclerRefreshHeaderBindingBase, with no data expressions. The dirty flags only record whether
 * a rebind is pending: j() sets them, h() reports them and b() clears them without touching any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class NoResultsBinding extends RecyclerRefreshHeaderBindingBase {
    /**
     * Maps each layout id to its slot in the array filled by mapBindings. These slot numbers are
     * the indexes the private constructor casts, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's call to j() replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 1);
        sViewsWithIds.put(R.id.noresultstextview, 2);
        sViewsWithIds.put(R.id.noresultstextviewText, 3);
        sViewsWithIds.put(R.id.imageViewRefresh, 4);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public NoResultsBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: the root plus the six ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views found once in the layout so they can be handed to the superclass
    private NoResultsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (PullRefreshLayout) bindings[5], (ImageView) bindings[4], (CustomTextView_Semibold) bindings[2], (CustomTextView_Regular) bindings[3], (RelativeLayout) bindings[1], (CustomRecyclerView) bindings[6], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        o();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No observable sources are tracked, so a change report never marks this binding dirty.
        return false;
    }
}
