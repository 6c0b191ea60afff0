/*
 * Concrete binding for the carousel layout that binds no variables. The constructor fills the
 * views from a looked-up slot array, and the only state is one dirty flag that j() sets, h()
 * reports and b() clears without touching any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.SimpplrImageView;

public final class CarouselBindingImpl extends CarouselBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 4 are the ones the private constructor casts; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.recyclerViewCarousal, 1);
        sViewsWithIds.put(R.id.arrow_left, 2);
        sViewsWithIds.put(R.id.arrow_right, 3);
        sViewsWithIds.put(R.id.bottomBorder, 4);
    }

    public CarouselBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the slot array, indices 0 to 4.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SimpplrImageView) bindings[2], (SimpplrImageView) bindings[3], (View) bindings[4], (RecyclerView) bindings[1], (ConstraintLayout) bindings[0]);
        // Starts with every bit set; the j() call below narrows it to bit 1.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
