/*
 * Binds a title and subtitle inside a ConstraintLayout from two variables. setLabel and setEnabled
 * store their value, set bit 0x1 or 0x2, notify property 42 or 74 and request a rebind, while
 * invalidateAll sets 0x4. executeBindings snapshots and clears the flags, sets the title's
 * visibility from enabled when 0x2 or 0x4 is set, and passes the label with the subtitle view to
 * b0_2.T when 0x1 or 0x4 is set.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class TextVisibilityBinding extends TextStatusBinding  {

    public long mDirtyFlags = -1L;

    public TextVisibilityBinding(DataBindingComponent bindingComponent, View firstViewTag) {
        // No id map is given; the three slots hold the root, subtitle and title cast in the
        // constructor.
        this(bindingComponent, firstViewTag, mapBindings(bindingComponent, firstViewTag, 3, null, null));
    }

    private TextVisibilityBinding(DataBindingComponent bindingComponent, View firstViewTag, Object[] bindings) {
        super(
            bindingComponent,
            firstViewTag,
            ((CustomTextView_Semibold) bindings[2]),
            ((ConstraintLayout) bindings[0]),
            ((CustomTextView_Regular) bindings[1]));
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        firstViewTag.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = mLabel;
        Boolean enabled = mEnabled;
        // Starts at 0, which is View.VISIBLE, and changes only when enabled is true.
        int titleVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0L) {
            // Example: null or false leaves the title VISIBLE, while true makes it GONE.
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= enabledValue ? 0x10L : 0x8L;
            }
            if (enabledValue) {
                titleVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4 is in both the 0x6 and 0x5 masks, so full invalidation refreshes both views.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so this always returns false.
        return false;
    }

}
