/*
 * Concrete binding for a layout whose only bound view is a root FrameLayout, with no variables.
 * The constructor tags the root with the binding and marks one dirty bit, and b() just clears the
 * flags without touching any view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class FrameBinding extends BaseEmptyBinding {
    public long mDirtyFlags;

    public FrameBinding(DataBindingComponent $component$, View $root) {
        this($component$, $root, androidx.databinding.p_2.l($component$, $root, 1, null, null));
    }

    private FrameBinding(DataBindingComponent $component$, View $root, Object[] bindings) {
        super($root, $component$);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        $root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
