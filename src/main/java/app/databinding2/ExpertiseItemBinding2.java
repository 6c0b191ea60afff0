/*
 * Binds one expertise row: the title shows the item's name, and the icon is visible only while the
 * row is selected. Setters set bits in mDirtyFlags and request a rebind, and executeBindings
 * clears the bits and touches only the views whose inputs changed. The icon image is set from the
 * brand color only on a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import imageload.BindingUtils;
import app.core.state.AppPreferences;

public final class ExpertiseItemBinding2 extends ExpertiseItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new selection state and bit 4 a full rebind; mask 6 ties the title to bit 2 or
     * bit 4.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.layCheckbox, 3);
        sViewsWithIds.put(R.id.border, 4);
    }

    public ExpertiseItemBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ExpertiseItemBinding2(DataBindingComponent component, View root, Object[] obj) {
        super(component, root, (CustomTextView_Semibold) obj[1], (ImageView) obj[2], (ConstraintLayout) obj[0]);
        this.mDirtyFlags = -1;
        this.iconImage.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes every guard in executeBindings (j & 5, j & 6 and j & 4).
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        int f0IsSelectedV = 0;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean Expertise = this.mIsSelected;
        ExpertiseItem expertiseItem = this.mExpertiseItem;
        if ((j & 5) != 0) {
            // A null selection unboxes to false, so the icon starts hidden.
            boolean ExpertiseItemIsSelected = ViewDataBinding.safeUnbox(Expertise);
            if ((j & 5) != 0) {
                j = ExpertiseItemIsSelected ? j | 16 : j | 8;
            }
            if (!ExpertiseItemIsSelected) {
                // 8 is View.GONE; a selected row leaves the value at 0, View.VISIBLE.
                f0IsSelectedV = 8;
            }
        }
        // A null item clears the title rather than leaving stale text.
        String itemName = (j & 6) != 0 && expertiseItem != null ? expertiseItem.getName() : null;
        if ((j & 6) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleText, itemName);
        }
        if ((4 & j) != 0) {
            // The brand color is read only here, so a later brand change reaches this icon only
            // after invalidateAll.
            BindingUtils.setImageResource(this.iconImage, AppPreferences.getBrandColorInt());
        }
        if ((j & 5) != 0) {
            this.iconImage.setVisibility(f0IsSelectedV);
        }
    }

    @Override
    public final void setIsSelected(Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized (this) {
            // Bit 1 reruns only the visibility step, not the title or the icon image.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }
}
