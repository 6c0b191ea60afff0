/*
 * Concrete binding with no variables. It maps two view slots, stores the root and keeps dirty
 * flags only so hasPendingBindings can report that a run is due. invalidateAll sets 0x1 and
 * executeBindings just clears the flags, so after a run hasPendingBindings returns false until the
 * next invalidateAll.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class OfflineBannerBindingImpl extends OfflineBannerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The offline text view takes slot 1 and the root takes slot 0, matching the slot count of
        // 2 given to mapBindings. Slot 1 is found but kept in no field.
        sViewsWithIds.put(R.id.textViewOfflineText, 1);
    }

    public OfflineBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private OfflineBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            );
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so zeroing the flags under the lock is the whole run.
            mDirtyFlags = 0;
        }
    }
    // bit set of changes not yet applied by executeBindings()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
