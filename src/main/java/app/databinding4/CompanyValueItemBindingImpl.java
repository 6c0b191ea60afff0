/*
 * Concrete binding that records pending changes as bits in mDirtyFlags and applies them to the
 * row's views in executeBindings. The constructor maps seven view slots and ends with
 * invalidateAll, so the first run sets every view. setSelected and setPosition each store their
 * value, set one bit and call requestRebind. The bits are 0x1 for selected, 0x4 for position and
 * 0x8 for everything; 0x2 goes with mItem. Setters and executeBindings touch mDirtyFlags only
 * inside synchronized(this).
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import imageload.BindingUtils;

public final class CompanyValueItemBindingImpl extends CompanyValueItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 6. Slots 0 to 2 are the container, title and icon the
        // constructor casts, and slot 4 (txtDesc) becomes label.
        sViewsWithIds.put(R.id.titleDescParent, 3);
        sViewsWithIds.put(R.id.txtDesc, 4);
        sViewsWithIds.put(R.id.layCheckbox, 5);
        sViewsWithIds.put(R.id.labelBarrier, 6);
    }

    public CompanyValueItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CompanyValueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView_Regular) bindings[4]
            , (CustomTextView_Semibold) bindings[1]
            );
        // Clears the tags on the views in slots 0 to 2, which sViewsWithIds does not list; label,
        // from slot 4, keeps its tag.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the root
        // view can get it back with getTag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. It sets the all bit 0x8, which lies
                // inside every mask executeBindings tests (0x9, 0xa and 0xc).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPosition(java.lang.Integer position) {
        this.mPosition = position;
        synchronized(this) {
            // The bit is set before requestRebind, so the run that follows sees this change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setSelected(java.lang.Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags under the lock, then works from the copy, so a setter called
        // during this run leaves its bit for the next run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        CompanyValueItem item = mItem;
        java.lang.Integer position = mPosition;
        int selectedVisibleInt = 0;
        java.lang.String itemName = null;
        int positionInt = 0;

        // Example: after only setSelected(true) the copy is 0x1. Since 0x1 & 0x9 is non-zero, the
        // icon becomes VISIBLE. Since 0x1 & 0xa and 0x1 & 0xc are both zero, title and image are
        // left untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean selectedBoolean = safeUnbox(selected);
            if ((dirtyFlags & 0x9L) != 0) {
                // Marks the chosen branch as 0x20 or 0x10 in the local copy only; mDirtyFlags is
                // not changed.
                dirtyFlags |= selectedBoolean ? 0x20L : 0x10L;
            }
            selectedVisibleInt = selectedBoolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null item leaves itemName null, and that null is still passed on for title.
            if(item != null) {
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            positionInt = safeUnbox(position);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingUtils.setImageResource(this.icon, positionInt);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.icon.setVisibility(selectedVisibleInt);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            kotlinx.coroutines.b0_2.T(this.title, itemName);
        }
    }
    // bit set of changes not yet applied by executeBindings()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
