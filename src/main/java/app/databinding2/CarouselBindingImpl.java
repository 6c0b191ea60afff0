package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;

public final class CarouselBindingImpl extends SimpplrListBinding  {

    /**
     * Starts with all bits set so the first b() call clears the pending state.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recyclerViewCarousal, 1);
        VIEW_IDS.put(R.id.arrow_left, 2);
        VIEW_IDS.put(R.id.arrow_right, 3);
        VIEW_IDS.put(R.id.bottomBorder, 4);
    }

    public CarouselBindingImpl(DataBindingComponent component, View root) {
        this(component, root,
                l(component, root, 5, null, VIEW_IDS));
    }

    private CarouselBindingImpl(DataBindingComponent component, View root, Object[] b) {
        super(component, root, (SimpplrImageView) b[2], (SimpplrImageView) b[3], (View) b[4], (RecyclerView) b[1], (ConstraintLayout) b[0]);
        // Clears the root's layout tag before this binding is stored on it.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    // Executes the pending bindings; this layout has no variables to bind.
    @Override
    public void b() {
        // Nothing is bound, so clearing the flags is all a pass does; after that h() reports no
        // pending work.
        synchronized (this) {
                dirtyFlags = 0;
        }
    }

    // Marks every binding dirty and requests a rebind.
    @Override
    public void j() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so h() returns true until the next b() call.
                dirtyFlags = 0x1L;
        }
        o();
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean h() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No observed fields, so changes are never handled.
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
