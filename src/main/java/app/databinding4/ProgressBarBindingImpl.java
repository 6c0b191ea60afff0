/*
 * Concrete binding with no bound expressions. It maps two view slots and passes the ProgressBar in
 * slot 1 up to ProgressBarBinding. The constructor ends with invalidateAll, which sets flag 0x1,
 * so hasPendingBindings is true until executeBindings clears the flags. Each later invalidateAll
 * repeats that cycle.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class ProgressBarBindingImpl extends ProgressBarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The progress bar is found by id in slot 1. Slot 0 is the root ConstraintLayout, whose
        // tag the constructor clears without keeping the view.
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // No expression is bound, so clearing the flags is the whole run.
            mDirtyFlags = 0;
        }
    }
    // bit set of changes not yet applied by executeBindings()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
