/*
 * Binds a layout of a title, delete, favourite and cancel actions and borders that has no bindable
 * variables. The public constructor obtains a bindings array keyed by viewIdsToKeys, and the
 * private one clears the root's tag, stores the binding on the view and calls j(). b() only clears
 * dirtyFlags under the lock, so h() reports pending work only between j() and the next b(). m()
 * returns false for every change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class SearchCancelBindingImpl extends AbstractBinding {
    /**
     * Maps layout ids to slots 1 through 7; slot 0, the root ConstraintLayout, is read by index.
     */
    public static final SparseIntArray viewIdsToKeys = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdsToKeys.put(R.id.textTitle, 1);
        viewIdsToKeys.put(R.id.border1, 2);
        viewIdsToKeys.put(R.id.deleteButton, 3);
        viewIdsToKeys.put(R.id.border2, 4);
        viewIdsToKeys.put(R.id.favButton, 5);
        viewIdsToKeys.put(R.id.border4, 6);
        viewIdsToKeys.put(R.id.cancelAction, 7);
    }

    public SearchCancelBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.p_2.l(dataBindingComponent, view, 8, null, viewIdsToKeys));
    }

    // Receives the views mapped once by the public constructor.
    private SearchCancelBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 0 as the third argument; none of the mapped child views are handed to the
        // superclass.
        super(dataBindingComponent, view, 0);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
