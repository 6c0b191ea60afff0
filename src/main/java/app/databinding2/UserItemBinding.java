/*
 * Binds one user row whose layout depends on a single Boolean flag. setFlag and invalidateAll set
 * dirty bits and request a rebind; executeBindings reads the flag and shows either the icon or the
 * container, never both. Only bits 0x1 (flag) and 0x2 (full invalidation) are used, so any pending
 * change rewrites both visibilities.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;

public final class UserItemBinding extends IconBinding {
    
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 0x1 marks a flag change and 0x2 a full invalidation; the mask 3 in executeBindings
     * covers both.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 2 of the mapped array; the superclass receives the icon, root and name views instead.
     */
    public final LinearLayout container;
    
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The name text goes into slot 3; the icon, root and container are found by tag.
        sparseIntArray.put(R.id.txtName, 3);
    }
    
    public UserItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4,
                null, sViewsWithIds));
    }
    private UserItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view
                , (android.widget.ImageView) objects[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
                , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) objects[3]
        );
        
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.container = (android.widget.LinearLayout) objects[2];
        this.container.setTag(null);
        
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean flagValue = this.flag;
        long flagFlags = dirtyFlags & 3L;
        int visibility = 0;
        int containerVisibility;
        if (flagFlags != 0L) {
            // A null flag unboxes to false, so it behaves like an unset flag.
            boolean flagValueObj = ViewDataBinding.safeUnbox(flagValue);
            if (flagFlags != 0L) {
                dirtyFlags |= flagValueObj ? 8L : 4L;
            }

            // the icon is gone while the flag is set
            int iconImageVisibility = flagValueObj ? 8 : 0;
            // Trace for flag true: icon visibility 8 (GONE), notFlagValue false, container 0
            // (VISIBLE); for false or null the icon is 0 and the container is 8.
            boolean notFlagValue = ViewDataBinding.safeUnbox(!flagValueObj);
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= notFlagValue ? 32L : 16L;
            }

            // the container is gone while the flag is not set
            if (notFlagValue) {
                visibility = 8;
            }
            // visibility first holds the container value and is then reused for the icon value, so
            // the two assignments must stay in this order.
            containerVisibility = visibility;
            visibility = iconImageVisibility;
        } else {
            containerVisibility = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.iconImage.setVisibility(visibility);
            this.container.setVisibility(containerVisibility);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public final void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
