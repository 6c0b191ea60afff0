/*
 * Binds an awards list section: a root ConstraintLayout, a label and a RecyclerView held by
 * RecyclerViewBinding. Two Integer variables drive it. mCount, set by setPosition with bit 2,
 * controls visibility; mPosition, set by setSelectedView with bit 1, becomes the label's text
 * colour. b() applies whichever group is dirty, and bit 4 from j() forces both groups on the first
 * pass.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class AwardsListBinding extends RecyclerViewBinding {

    /**
     * Maps layout ids to the slots the private constructor reads from the bindings array, e.g.
     * awardsRecyclerView to 7. Slots 0 and 1 (root and label) are not listed.
     */
    public static final SparseIntArray viewsById;

    /**
     * All bits are set at the start; the constructor's j() call replaces this with bit 4.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.aboveBorder1, 2);
        viewsById.put(R.id.aboveBorder2, 3);
        viewsById.put(R.id.aboveBorder3, 4);
        viewsById.put(R.id.txtTitle, 5);
        viewsById.put(R.id.separatorTitle, 6);
        viewsById.put(R.id.awardsRecyclerView, 7);
    }

    public AwardsListBinding(DataBindingComponent context, View root) {
        this(context, root, p_2.l(context, root, 8, null, viewsById));
    }

    private AwardsListBinding(DataBindingComponent context, View root, Object[] bindings) {
        // Only slot 7 (the RecyclerView) and slot 1 (the label) reach the superclass. rootLayout,
        // slot 0, is kept in this class.
        super(root, ((RecyclerView) bindings[7]), ((CustomTextView_Regular) bindings[1]), context);
        View aboveBorder1 = (View) bindings[2];
        View aboveBorder2 = (View) bindings[3];
        View aboveBorder3 = (View) bindings[4];
        RecyclerView awardsRecyclerView = (RecyclerView) bindings[7];
        View separatorTitle = (View) bindings[6];
        CustomTextView_Regular label = (CustomTextView_Regular) bindings[1];
        CustomTextView_Semibold txtTitle = (CustomTextView_Semibold) bindings[5];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer position = this.mPosition;
        Integer count = this.mCount;
        int posSafeBool = 0;
        // posValue comes from p_2.p(position) only when bit 1 or 4 is dirty. Otherwise it stays 0
        // and is not applied.
        int posValue = (dirtyFlags & 5L) != 0 ? p_2.p(position) : 0;
        final long dirtyFlagsCount = (dirtyFlags & 6L );
        int posSafeViewOne;

        if (dirtyFlagsCount != 0) {
            final int countSafe = p_2.p(count);

            final boolean countMoreThanZero = (countSafe > 0);
            final boolean moreAwards = (countSafe > 8);
            final boolean moreAwardsSafe = p_2.q(moreAwards);
            final boolean countMoreThanZeroSafe = p_2.q(countMoreThanZero);

            if (dirtyFlagsCount != 0) {
                if (moreAwardsSafe) {
                    dirtyFlags |= 64L;
                }
                else {
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 6L) != 0) {
                if (countMoreThanZeroSafe) {
                    dirtyFlags |= 16L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }

            // Android visibility values: 0 is VISIBLE, 8 is GONE. Example: a countSafe of 3 shows
            // the root and hides the label, 9 shows both, 8 still hides the label, and 0 hides the
            // root.
            if (moreAwardsSafe) {
                posSafeViewOne = 0;
            }
            else {
                posSafeViewOne = 8;
            }
            if (!countMoreThanZeroSafe) {
                posSafeBool = 8;
            }
        } else {
            // Assigned so the variable is definitely assigned. With bits 2 and 4 clear, the
            // visibility block below is skipped and this value is never used.
            posSafeViewOne = 0;
        }

        // the layout is hidden when there are no awards, the label shows only past eight
        if ((dirtyFlags & 6L) != 0) {
            this.rootLayout.setVisibility(posSafeBool);
            this.label.setVisibility(posSafeViewOne);
        }
        if ((dirtyFlags & 5L) != 0) {
            // setTextColor takes a packed ARGB int, so the value stored by setSelectedView must be
            // a colour.
            this.label.setTextColor(posValue);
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
            // Bit 4 alone makes the next b() apply both the visibility rules and the colour.
            dirtyFlags = 4L;
        }
        this.o();
    }

    @Override
    public final void setSelectedView(Integer color) {
        // The colour is held in the position slot and flagged with bit 1, so it drives the label's
        // text colour.
        this.mPosition = color;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(com.simpplr.cb.arcfield.BR._all);
        super.o();
    }

    @Override
    public final boolean m(int index, int field, Object object) {
        return false;
    }
    @Override
    public final void setPosition(Integer Position) {
        // setPosition stores into mCount and flags bit 2, which drives both visibility rules in
        // b().
        this.mCount = Position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(112);
        super.o();
    }
}
