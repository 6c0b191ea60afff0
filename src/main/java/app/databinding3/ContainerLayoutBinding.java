/*
 * Binds a layout whose only view, a LinearLayout at slot 0, becomes SubmitLoadingBinding's
 * contentLayout. It has no variables or observed fields: j() sets the single bit 0x1 and calls
 * o(), and h() stays true until b() clears the mask. m() never reports a change, and b() writes to
 * no view.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class ContainerLayoutBinding extends SubmitLoadingBinding {

    public long mDirtyFlags = -1L;

    public ContainerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (LinearLayout) androidx.databinding.p_2.l(bindingComponent, root, 1, null, null)[0]);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
