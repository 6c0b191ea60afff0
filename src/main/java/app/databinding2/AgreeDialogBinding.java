/*
 * Binds the agree dialog's views without any bound variables: the public constructor maps the
 * root's views into a six-slot array, using viewIdToKey for the ids it lists, and the private one
 * hands the submit button, agree checkbox and agree text to the ActionBinding base. Because
 * nothing is bound, a pass only clears mDirtyFlags, which invalidateAll sets to 1 before
 * requesting a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class AgreeDialogBinding extends ActionBinding  {

    /**
     * Keys 1 to 5 are array slots; slot 0 is the root, cast to ConstraintLayout in the
     * constructor.
     */
    public static final SparseIntArray viewIdToKey = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIdToKey.put(R.id.txtHeader, 1);
        viewIdToKey.put(R.id.txtMessage, 2);
        viewIdToKey.put(R.id.chAgree, 3);
        viewIdToKey.put(R.id.txtAgree, 4);
        viewIdToKey.put(R.id.btnSubmit, 5);
    }

    public AgreeDialogBinding(DataBindingComponent bindingComponent, View firstViewTag) {
        // The size 6 is one more than the highest key, 5, so btnSubmit has a slot.
        this(bindingComponent, firstViewTag, mapBindings(bindingComponent, firstViewTag, 6, null, viewIdToKey));
    }

    private AgreeDialogBinding(DataBindingComponent bindingComponent, View firstViewTag, Object[] bindings) {
        super(
            bindingComponent,
            firstViewTag,
            ((Button) bindings[5]),
            ((CheckBox) bindings[3]),
            ((CustomTextView_Regular) bindings[4]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        firstViewTag.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
