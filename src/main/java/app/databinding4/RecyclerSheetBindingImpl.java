/*
 * Binds a bottom sheet with a handle, a title, a recycler list and a clear-search button. No view
 * depends on a variable, so b() only resets the dirty bits. The constructor hands three of the
 * views to BottomSheetBinding's first constructor and registers itself on the root view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;

public final class RecyclerSheetBindingImpl extends BottomSheetBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = viewIndexes;
        // Slots 1 to 5 follow the layout ids below, and slot 0 is the root. Slots 3 and 4 (title
        // and list) are not passed to the base.
        sparseIntArray.put(R.id.rootView, 1);
        sparseIntArray.put(R.id.imgBottomSheetHandler, 2);
        sparseIntArray.put(sdk.pendo.io.R.id.title, 3);
        sparseIntArray.put(R.id.recyclerView, 4);
        sparseIntArray.put(R.id.clearsearch, 5);
    }

    public RecyclerSheetBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, p_2.l(bindingComponent, view, 6, null, viewIndexes));
    }

    private RecyclerSheetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The clear-search button becomes primaryView, the handle image becomes secondaryView, and
        // the inner rootView slot becomes rootLayout.
        super(bindingComponent, view, (ImageButton) bindings[5], (ImageView) bindings[2],
                (ConstraintLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        // There are no variables to apply, so this only clears the pending bits that j() set.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 1 alone marks a pending rebind; with no variables, no other bit has a meaning
            // here.
            this.dirtyFlags = 1;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
