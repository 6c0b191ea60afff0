/*
 * Binds a layout of four CustomTextView_Regular views to its QuadTextBinding superclass without
 * evaluating any data expression. The constructor maps the layout into an eight-slot array and
 * passes slots 5, 7, 3 and 1 to the superclass. It then registers the binding on the root and
 * marks it dirty so that a first pass is scheduled. All state is mDirtyFlags, guarded by the
 * instance lock: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears
 * it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class ActionButtonsBindingImpl extends QuadTextBinding  {

    /**
     * Maps ids of views with no expression to slots 1 to 7 of the array that mapBindings fills;
     * slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unfavoriteButton, 1);
        sViewsWithIds.put(R.id.border1, 2);
        sViewsWithIds.put(R.id.recognizeButton, 3);
        sViewsWithIds.put(R.id.border2, 4);
        sViewsWithIds.put(R.id.endorseButton, 5);
        sViewsWithIds.put(R.id.border3, 6);
        sViewsWithIds.put(R.id.favoriteButton, 7);
    }

    public ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomTextView_Regular) bindings[5]
            , (CustomTextView_Regular) bindings[7]
            , (CustomTextView_Regular) bindings[3]
            , (CustomTextView_Regular) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags, so hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = -1L;
}
