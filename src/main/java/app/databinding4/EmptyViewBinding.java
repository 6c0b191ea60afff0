/*
 * Binding for an empty-state layout whose root LinearLayout (slot 0) holds one emptyView (slot 1),
 * handed to BaseEmptyViewBinding. It has no variables. b() just clears the flags, and j() sets bit
 * 1, so h() reports a pending bind until b() runs.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;

public final class EmptyViewBinding extends BaseEmptyViewBinding {

    public static final SparseIntArray viewsById;

    public long dirtyFlags = -1L;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.emptyView, 1);
    }

    public EmptyViewBinding(DataBindingComponent context, View root) {
        // The array has two slots: the root at 0 and emptyView at 1, as mapped in viewsById.
        this(context, root, p_2.l(context, root, 2, null, viewsById));
    }

    private EmptyViewBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, (View) bindings[1]);
        LinearLayout empty = (LinearLayout) bindings[0];
        empty.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigning 1 replaces the all-ones start value, so after construction only this bit
            // is pending.
            dirtyFlags = 1L;
        }
        this.o();
    }

    @Override
    public final boolean m(int index, int field, Object object) {
        return false;
    }
}
