/*
 * Binding for a loading skeleton: a ShimmerFrameLayout root holding a ConstraintLayout with three
 * included skeleton_manage_award_item layouts, bound as buttonOne to buttonThree. It has no
 * variables of its own. b(), h(), j() and r() pass each call on to the three child bindings, and
 * m() turns a change in child 0, 1 or 2 into dirty bit 1, 2 or 4. j() sets bit 8 before resetting
 * the children.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simpplr.cb.arcfield.R;

public final class SkeletonAwardsBinding extends ThreeButtonBarBinding {

    public static final m_2 includedLayouts;
    public static final SparseIntArray viewsById;

    public long dirtyFlags = -1L;

    static {
        includedLayouts = new m_2(7);
        // The arguments pair slot 1, the ConstraintLayout the constructor reads, with three copies
        // of skeleton_manage_award_item at slots 2, 3 and 4.
        includedLayouts.a(1, new String[]{"skeleton_manage_award_item", "skeleton_manage_award_item", "skeleton_manage_award_item"}, new int[]{2, 3, 4}, new int[]{R.layout.skeleton_manage_award_item, R.layout.skeleton_manage_award_item, R.layout.skeleton_manage_award_item});
        viewsById = new SparseIntArray();
        viewsById.put(sdk.pendo.io.R.id.title, 5);
        viewsById.put(R.id.tab2, 6);
    }

    public SkeletonAwardsBinding(DataBindingComponent context, View root) {
        this(context, root, p_2.l(context, root, 7, includedLayouts, viewsById));
    }

    private SkeletonAwardsBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, (AwardBaseBinding) bindings[2], (AwardBaseBinding) bindings[3], (AwardBaseBinding) bindings[4], (ConstraintLayout) bindings[1]);
        View tab2 = (View) bindings[6];
        View title = (View) bindings[5];
        // Each included binding's k field is set to this binding; any slot that came back null is
        // skipped.
        if (this.buttonOne != null) {
            this.buttonOne.k = this;
        }
        if (this.buttonTwo != null) {
            this.buttonTwo.k = this;
        }
        if (this.buttonThree != null) {
            this.buttonThree.k = this;
        }
        ShimmerFrameLayout head = (ShimmerFrameLayout) bindings[0];
        head.setTag(null);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Clears its own flags, then runs c() on every child. Unlike the constructor, this has no
        // null checks, so all three children must exist.
        buttonOne.c();
        buttonTwo.c();
        buttonThree.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any one child counts as pending work for the whole skeleton.
        if (buttonOne.h()) {
            return true;
        }
        if (buttonTwo.h()) {
            return true;
        }
        if (buttonThree.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 8 is set by assignment, which drops any child-change bits 1, 2 and 4 set
            // earlier.
            dirtyFlags = 8L;
        }
        buttonOne.j();
        buttonTwo.j();
        buttonThree.j();
        this.o();
    }

    @Override
    public final boolean m(int index, int field, Object object) {
        // index is the child's slot: 0 is buttonOne, 1 is buttonTwo, 2 is buttonThree. Any other
        // index reports no change.
        switch (index) {
            case 0 :
                return onChangeButtonOne((AwardBaseBinding) object, field);
            case 1 :
                return onChangeButtonTwo(field);
            case 2 :
                return onChangeButtonThree(field);
        }
        return false;
    }
    private boolean onChangeButtonOne(AwardBaseBinding ButtonOne, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * buttonThree maps to bit 4. As in the other two handlers, any field id other than 0 is
     * ignored and returns false.
     */
    public final boolean onChangeButtonThree(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.buttonOne.r(lifecycleOwner);
        this.buttonTwo.r(lifecycleOwner);
        this.buttonThree.r(lifecycleOwner);
    }
}
