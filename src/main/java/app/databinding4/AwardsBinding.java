/*
 * Binds a list screen whose root layout and two texts follow two Integer inputs: setColor gives
 * the text colour of both texts, and setPrimaryColor decides by thresholds whether the root and
 * the texts are shown. Each setter stores its value, marks its own bit in mDirtyFlags under the
 * object lock, and then calls a() and o(). b() later takes and clears all pending bits at once and
 * touches only the views whose bits were set. The constructor and j() mark bit 0x4, which b()
 * counts as a change of both inputs.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class AwardsBinding extends ColorListBindingBase {

    /**
     * Pairs the ids of views without binding expressions with slots 3 to 6 of the seven-slot array
     * that the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.separatorTitle, 4);
        sViewsWithIds.put(R.id.manageAwardsRecyclerView, 5);
        sViewsWithIds.put(R.id.borderEnd, 6);
    }

    public AwardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AwardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slots 1 and 2 are the two text views, and slot 5,
        // from manageAwardsRecyclerView, is the RecyclerView; slots 3, 4 and 6 are not passed on.
        super(bindingComponent, root
            , (RecyclerView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView_Regular) bindings[1]
            , (CustomTextView_Regular) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.errorText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, once the view fields are assigned, so the first b() pass sets the colour and
        // the visibility of every bound view.
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setPrimaryColor(java.lang.Integer PrimaryColor) {
        this.mPrimaryColor = PrimaryColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(112);
        o();
    }

    @Override
    public final void setColor(java.lang.Integer Color) {
        this.mSecondaryColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field's BR id is not known here; _all (0) notifies every property.
        a(0);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer textColor = mSecondaryColor;
        java.lang.Integer primaryColor = mPrimaryColor;
        int rootLayoutVisibility = 0;
        int textColorValue;
        // Bit 0x1 (setColor) or 0x4 (j) recomputes the text colour; otherwise the colour stays 0
        // and is not applied below.
        if ((dirtyFlags & 0x5L) != 0) {
            textColorValue = androidx.databinding.p_2.p(textColor);
        }
        else {
            textColorValue = 0;
        }
        int textVisibility;

        // Worked example: if p_2.p yields 2 for the primary colour, rootLayoutVisibility is 0
        // (View.VISIBLE) and textVisibility is 8 (View.GONE); 0 hides all three views, and 5 shows
        // all three.
        if ((dirtyFlags & 0x6L) != 0) {
            int primaryColorValue = androidx.databinding.p_2.p(primaryColor);
            boolean aboveZero = primaryColorValue > 0;
            boolean aboveThree = androidx.databinding.p_2.q(primaryColorValue > 3);
            boolean showRootLayout = androidx.databinding.p_2.q(aboveZero);
            if((dirtyFlags & 0x6L) != 0) {
                if(aboveThree) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(showRootLayout) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if (aboveThree) {
                textVisibility = 0;
            }
            else {
                textVisibility = 8;
            }
            if (!showRootLayout) {
                rootLayoutVisibility = 8;
            }
        }
        else {
            textVisibility = 0;
        }
        // Visibility is written only when bit 0x2 or 0x4 is pending, so a setColor call on its own
        // leaves it as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
            this.emptyText.setVisibility(textVisibility);
            this.errorText.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyText.setTextColor(textColorValue);
            this.errorText.setTextColor(textColorValue);
        }
    }
    // bits of the bindings still waiting to be executed
    public long mDirtyFlags = -1L;
}
