/*
 * Data binding for a container holding reject and approve buttons, whose visibility follows the
 * view model's button-visibility LiveData. dirtyFlags records what must be rebound: bit 1 when
 * that LiveData changes, bit 2 when a model is set, and bit 4 for a full rebind. b consumes these
 * bits, h reports whether any are pending, and m turns LiveData notifications into bit 1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.album2.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;

public final class ApprovalButtonsBinding extends LinearContentBinding {
    /**
     * Maps the two button ids to slots 1 and 2 of the three-slot array built in the public
     * constructor; slot 0 is the container.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.rejectButton, 1);
        viewIdMap.put(R.id.approveButton, 2);
    }

    public ApprovalButtonsBinding(DataBindingComponent component, View view) {
        this(component, view, l(component, view, 3, null, viewIdMap));
    }

    private ApprovalButtonsBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (LinearLayout) objects[0]);
        // Starts with every bit set, though j, called at the end of the constructor, replaces it
        // with 4.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void b() {
        int i;
        long j;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a bit set while this pass runs
            // survives for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentDetailViewModel viewModel = this.model;
        // Mask 7 covers all three bits, so a model change, a LiveData change or a full rebind each
        // rereads the visibility; with no model the value read is null.
        if ((j & 7) != 0) {
            MutableLiveData visibilityHolder = viewModel != null ? viewModel.getButtonVisibility() : null;
            // Passed to s under id 0, the only field id that m accepts.
            s(0, visibilityHolder);
            Integer visibility;
            if (visibilityHolder != null) {
                visibility = (Integer) visibilityHolder.getValue();
            } else {
                visibility = null;
            }
            i = androidx.databinding.p_2.p(visibility);
        } else {
            i = 0;
        }
        if ((j & 7) != 0) {
            this.container.setVisibility(i);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override // androidx.databinding.ViewDataBinding
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        o();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        boolean changed = false;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // app.databinding3.LinearContentBinding
    public final void setModel(ContentDetailViewModel contentDetailViewModel) {
        this.model = contentDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        a(8);
        o();
    }
}
