/*
 * Binds a sheet layout whose four text views are shown or hidden by four Boolean flags. Each
 * setter stores its flag, sets one bit in dirtyFlags and calls a(...) and o(). b() later takes and
 * clears those bits under the lock, then changes only the views whose bits were set. Bit 16 stands
 * for a full rebind and is included in all four masks. The setter-to-view pairing crosses names:
 * setTitleVisible drives statusView and setSubtitleVisible drives subtitleView.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class ActionSheetBindingImpl extends StatusFlagsBaseBinding {
    /**
     * Extra slots in the bindings array: textTitle at 5 and cancel_action at 6. Slot 6 is passed
     * to the base as its semibold view, while slot 5 gets no field.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Bits 1, 2, 4 and 8 mark each flag as changed, and 16 marks everything. The larger bits set
     * inside b() only ever go into its local copy.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = viewIndexes;
        sparseIntArray.put(R.id.textTitle, 5);
        sparseIntArray.put(sdk.pendo.io.R.id.cancel_action, 6);
    }

    public ActionSheetBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, p_2.l(bindingComponent, view, 7, null, viewIndexes));
    }

    private ActionSheetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CustomTextView_Regular) bindings[4], (CustomTextView_Semibold) bindings[6],
                (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[1],
                (CustomTextView_Regular) bindings[2]);
        // Starts fully dirty, but j() below replaces this with 16 before any rebind can read it.
        this.dirtyFlags = -1L;
        this.nameView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.departmentView.setTag(null);
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 16, so the first b() passes all four masks and applies every
        // visibility, with null flags included.
        j();
    }

    @Override
    public final void b() {
        // Reads and clears the bits in one locked step, so a setter that runs during the rebind
        // leaves its bit for the next pass instead of losing it.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean subtitle = this.subtitleFlag;
        Boolean name = this.nameFlag;
        Boolean title = this.titleFlag;
        Boolean department = this.departmentFlag;
        int departmentVisibility = 0;
        int statusVisibility;
        // Mask 17 is bit 1 (setTitleVisible) or bit 16. For example, with dirty=1 and
        // subtitleFlag=true, the view gets 0 (VISIBLE); with subtitleFlag=false it gets 8 (GONE).
        long statusDirty = dirty & 17;
        if (statusDirty != 0) {
            boolean show = p_2.q(subtitle);
            if (statusDirty != 0) {
                dirty |= show ? 64 : 32;
            }
            statusVisibility = show ? 0 : 8;
        } else {
            statusVisibility = 0;
        }
        int nameVisibility;
        long nameDirty = dirty & 18;
        if (nameDirty != 0) {
            boolean show = p_2.q(name);
            if (nameDirty != 0) {
                dirty |= show ? 4096 : 2048;
            }
            nameVisibility = show ? 0 : 8;
        } else {
            nameVisibility = 0;
        }
        int subtitleVisibility;
        long subtitleDirty = dirty & 20;
        if (subtitleDirty != 0) {
            boolean show = p_2.q(title);
            if (subtitleDirty != 0) {
                dirty |= show ? 256 : 128;
            }
            subtitleVisibility = show ? 0 : 8;
        } else {
            subtitleVisibility = 0;
        }
        long departmentDirty = dirty & 24;
        if (departmentDirty != 0) {
            boolean show = p_2.q(department);
            if (departmentDirty != 0) {
                dirty |= show ? 1024 : 512;
            }
            departmentVisibility = show ? 0 : 8;
        }
        // Each view is written only when its own mask matched, so a view whose flag did not change
        // keeps its current visibility.
        if ((dirty & 18) != 0) {
            this.nameView.setVisibility(nameVisibility);
        }
        if ((dirty & 24) != 0) {
            this.departmentView.setVisibility(departmentVisibility);
        }
        if ((dirty & 20) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirty & 17) != 0) {
            this.statusView.setVisibility(statusVisibility);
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
            this.dirtyFlags = 16;
        }
        o();
    }

    @Override
    public final void setNameVisible(Boolean bool) {
        this.nameFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        a(71);
        o();
    }

    @Override
    public final void setTitleVisible(Boolean bool) {
        this.subtitleFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        a(87);
        o();
    }

    @Override
    public final void setDepartmentVisible(Boolean bool) {
        this.departmentFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        a(103);
        o();
    }

    @Override
    public final void setSubtitleVisible(Boolean bool) {
        this.titleFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        a(107);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
