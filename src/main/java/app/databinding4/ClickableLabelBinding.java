/*
 * Binds a layout of a ConstraintLayout container holding one text view, both handed to
 * EmptyStateBinding from slots 0 and 1 of the bindings array. The constructor clears both views'
 * tags, stores itself on the root under R.id.dataBinding, builds one click listener and calls j to
 * set the flags to 0x4. A rebind in b with that bit set attaches the listener to the container and
 * colours the text with the brand colour from BrandUtils.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.session.BrandUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.generated.callback.OnClickListener;
import com.oblalin.aurora.commons.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class ClickableLabelBinding extends EmptyStateBinding implements OnClickListener$Listener {

    /**
     * Created once in the constructor with this binding as its first argument; each rebind
     * reattaches this same instance.
     */
    public final com.google.android.material.datepicker.a0_2 clickListener;

    public ClickableLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 2, null, null));
    }

    private ClickableLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[1]);
        ((ConstraintLayout) container).setTag(null);
        ((CustomTextView_Regular) contentView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new com.google.android.material.datepicker.a0_2(this, 1, 1);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a j call during the rest of b starts
        // a new pending set instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            if ((dirtyFlags & 0x4L) != 0) {

                ((ConstraintLayout) this.container).setOnClickListener(clickListener);
                ((CustomTextView_Regular) this.contentView).setTextColor(BrandUtils.getBrandColor());
            }
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
