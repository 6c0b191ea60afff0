/*
 * Binds a layout whose root is its single text view and has no layout variables. The constructor
 * maps one slot with no id table, passes the root text view to LabelBinding and schedules a pass
 * that only clears the dirty bits.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class SingleTextBinding extends LabelBinding {

    public long dirtyFlags;

    public SingleTextBinding(
            @Nullable DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View rootView
    ) {
        // With one slot and no id table, slot 0 is the root view itself, which carries a binding
        // tag.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null));
    }

    private SingleTextBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                rootView,
                (CustomTextView_Regular) bindings[0]
        );
        // invalidateAll replaces this with bit 1.
        dirtyFlags = -1L;
        textView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the bits ends the pass, and hasPendingBindings then
            // reports false.
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object fieldValue) {
        return false;
    }

}
