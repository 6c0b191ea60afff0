/*
 * Binds a layout with one id-mapped view and no observed data. The dirty flag only tracks whether
 * a pass is pending: j() sets it to 1, b() clears it without touching any view, and m() never sets
 * it again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final
class EmptyViewBinding extends BaseSingleViewBinding  {

    /**
     * The constructor reads the view mapped here at slot 1 and the root LinearLayout at slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 1);
    }

    /**
     * Starts at -1 (all bits set), so h() reports work pending even before the constructor's j()
     * call sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public EmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private EmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // With no observed fields, no change id marks this binding dirty.
        return false;
    }
}
