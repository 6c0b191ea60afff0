/*
 * Binds a layout of a LinearLayout root holding one progress bar, which goes to
 * ProgressBindingBase from slot 1 of the bindings array. The constructor clears the root's tag,
 * stores itself on the root and calls j; no view depends on layout variables, so b only clears the
 * flags.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class ProgressBinding extends ProgressBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();

        // R.id.progress takes slot 1, the one the constructor casts to ProgressBar; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.progress, 1);
    }

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the progress bar.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,  root,  (android.widget.ProgressBar) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
