/*
 * Binds the string value of a TypedValue2 into a single text view, writing an empty string when
 * either the TypedValue2 or its value is null. Bit 0x1 marks the value and invalidateAll sets 0x2.
 * executeBindings copies and clears the bits under the lock and rebinds the text when either bit
 * is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import search.model.TypedValue2;

public final class ValueTextBinding extends TextItemBinding  {

    public long mDirtyFlags = -1L;

    public ValueTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root and the text view, both reached through binding tags, so no id table
        // is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ValueTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // 0x2 falls inside mask 0x3, so a full invalidate rebinds the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The viewModel field is read once, so the whole pass works with one value.
        TypedValue2 value = this.viewModel;
        boolean valueJavaLangObjectNull = false;
        java.lang.String valueValue = null;
        java.lang.String stringValueJavaLangStringEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null viewModel the value stays null, so the text becomes an empty string
                // and any earlier text is cleared.
                if (value != null) {
                    // read value.value
                    valueValue = value.getValue();
                }

                // read value.value == null
                valueJavaLangObjectNull = (valueValue) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(valueJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read value.value == null ? "" : value.value
                stringValueJavaLangStringEmpty = valueJavaLangObjectNull ? "" : valueValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: getValue() returning "42" binds "42", and returning null binds "". The
            // string is passed with the text view to kotlinx.coroutines.b0_2.T.
            kotlinx.coroutines.b0_2.T(this.textView, stringValueJavaLangStringEmpty);
        }
    }
}
