/*
 * Concrete binding for a LinearLayout holding one TextView that shows the text of a TypedValue2
 * entry. setEntry stores the entry in mValue, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings reads getValue() from the entry and writes it into the
 * label, using an empty string when the entry or its value is null.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import search.model.TypedValue2;

import com.simpplr.cb.arcfield.R;

public final class SingleTextBinding2 extends LinearContainerBinding {

    public final TextView label;
    /**
     * 0x1 means the entry changed and 0x2 means a full rebind; 0x4 and 0x8 are set inside
     * executeBindings to record which text branch was taken.
     */
    public long dirtyFlags = -1L;

    public SingleTextBinding2(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so only the container and the label are mapped into the two
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SingleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.label = (TextView) bindings[1];
        // Tags are cleared after mapping, and the root then carries the binding under
        // R.id.dataBinding.
        this.label.setTag(null);
        mContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setEntry during the pass sets fresh
            // bits for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String mValueValue = null;
        // Read once into a local, so the whole pass uses one entry even if setEntry runs
        // meanwhile.
        TypedValue2 mValue = this.mValue;
        boolean mValueIsEmptyValue = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (mValue != null) {
                mValueValue = mValue.getValue();
            }
            // Example: with no entry, or an entry whose getValue() returns null, this is true and
            // the label gets "" instead of null.
            mValueIsEmptyValue = mValueValue == null;
            // Repeats the outer mask test, so it is true whenever it is reached.
            if ((dirtyFlags & 0x3L) != 0) {
                if (mValueIsEmptyValue) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on 0x1 or 0x2, which covers both a new entry and the first pass after
            // construction.
            kotlinx.coroutines.b0_2.T(this.label, mValueIsEmptyValue ? "" : mValueValue);
        }
    }

    @Override
    public void setEntry(TypedValue2 entry) {
        this.mValue = entry;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The value's field id is not known, so all fields are notified.
        notifyPropertyChanged(0);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies within the 0x3 mask, so the first pass after construction sets the label.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
