/*
 * Binds the visibility of a shimmer frame and its LinearLayout container through dirty bits. Two
 * change callbacks set bits 1 and 2, and j() sets bit 8. b() clears the flags under the lock and
 * updates only the views whose masks overlap. With no included layout, h() checks only this
 * binding's own flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerLayoutBinding3 extends ShimmerContainerBinding {

    /**
     * Only lmainLayout is mapped, to slot 2.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.lmainLayout, 2);
    }

    public ShimmerLayoutBinding3(DataBindingComponent component, View view) {
        // Three slots, with null for included layouts because this layout declares none.
        this(component, view, p_2.l(component, view, 3, null, viewIndexMap));
    }

    private ShimmerLayoutBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 becomes container and slot 0 the shimmer frame; the constructor then clears their
        // tags.
        super(component, view, ((LinearLayout) bindings[1]), (CustomShimmerFrameLayout) bindings[0]);
        LinearLayout layout = (LinearLayout) bindings[1];
        LinearLayout mainLayout = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.shimmerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 8, which both masks in b() contain, so the first pass sets both visibilities.
        this.j();
    }

    @Override
    public final void b() {
        long flags;
        int shimmerVisibility;
        int containerVisibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 15 is 1|2|4|8, the union of masks 13 (1|4|8) and 14 (2|4|8). For example, flags 1 gives
        // 1 & 13 = 1 but 1 & 14 = 0, so only the container visibility is computed and applied.
        long anyFlags = flags & 15;
        if(anyFlags != 0) {
            long containerFlags = flags & 13;
            if(containerFlags != 0) {
                this.s(0, null);
                // Both visibilities come from p_2.p(null), and null is also what s receives for
                // field ids 0 and 1.
                containerVisibility = p_2.p(null);
            }
            else {
                containerVisibility = 0;
            }

            if((flags & 14) != 0) {
                this.s(1, null);
                shimmerVisibility = p_2.p(null);
            }
            else {
                shimmerVisibility = 0;
            }
        }
        else {
            shimmerVisibility = 0;
            containerVisibility = 0;
        }

        // The same masks as above gate the writes, so a visibility left at its default 0 is never
        // applied to its view.
        if((flags & 13) != 0) {
            this.container.setVisibility(containerVisibility);
        }

        if((flags & 14) != 0) {
            this.shimmerLayout.setVisibility(shimmerVisibility);
        }

    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if(this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.o();
    }

    @Override
    public final boolean m(int localFieldId, int flag, Object obj) {
        switch(localFieldId) {
            case 0: {
                return this.onChangeModelBoolean(((MutableLiveData) obj), flag);
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) obj;
                return this.onChangeStateFlag(flag);
            }
        }

        return false;
    }

    private boolean onChangeModelBoolean(MutableLiveData liveData, int flag) {
        if(flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeStateFlag(int flag) {
        if(flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }

        return false;
    }
}
