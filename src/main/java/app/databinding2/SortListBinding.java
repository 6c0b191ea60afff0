/*
 * Binding for a sort list layout with no bound variables. The constructor resolves four slots,
 * clears the tag on the FrameLayout in slot 0 and calls j(). j() sets bit 0x1 and b() only clears
 * dirtyFlags, so h() reports true between those two calls. m() returns false for every change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;

public final class SortListBinding extends AbstractBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(R.id.dimLayout, 1);
        // The title slot is keyed by an id from a different package's R class than the other two
        // entries.
        viewIds.put(sdk.pendo.io.R.id.title, 2);
        viewIds.put(R.id.sortItemList, 3);
    }


    public SortListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, viewIds));
    }

    private SortListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        j();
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
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int observable, Object val) {
        return false;
    }
}
