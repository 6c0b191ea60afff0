/*
 * Binds a layout with no variables. Its one view slot is the root ConstraintLayout, whose tag is
 * cleared before the root is tagged with this binding. invalidateAll sets the single bit 0x1 and
 * requests a rebind, and executeBindings only clears the flags, so hasPendingBindings is true only
 * between those two calls.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class SimpleBinding extends EmptyBaseBinding  {

    public long mDirtyFlags = -1L;

    public SimpleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table: only the root is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
              bindingComponent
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
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
