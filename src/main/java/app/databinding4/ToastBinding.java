/*
 * Binds a toast layout: a ConstraintLayout root with a round tick image and a message text, taken
 * from slots 0, 1 and 2 and passed to ToastBindingBase. Nothing is bound to layout variables, so b
 * only resets the flags, which j sets to 0x4 so that h reports a pending pass until b runs.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class ToastBinding extends ToastBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();

        // Tick image at 1 and message at 2, the slots the constructor casts to CircleImageView and
        // the regular text.
        sViewsWithIds.put(R.id.tickImage, 1);
        sViewsWithIds.put(R.id.tvToastMsg, 2);
    }

    public ToastBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,  root,  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            ,  (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[1]
            ,  (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[2]
            );
        // Only the root's tag is cleared here; the tick and message views keep theirs.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized(this) {
            mDirtyFlags = 0;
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
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
