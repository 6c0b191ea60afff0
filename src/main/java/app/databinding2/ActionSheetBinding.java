/*
 * Data binding for an action-sheet layout with a title, delete, favourite and report buttons,
 * their separator views and a cancel action. The constructor maps the inflated view tree into a
 * nine-slot array using the view-id table, hands the typed views to the superclass, tags the root
 * with this binding and marks it dirty. The layout has no variables, so executeBindings only
 * clears the dirty flag and m never reports a change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class ActionSheetBinding extends TextBlockBinding {

    /**
     * Starts at -1, so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to the single bit 0x1.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIndexes;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root LinearLayout,
        // which is not listed here.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.textTitle, 1);
        viewIndexes.put(R.id.deleteButton, 2);
        viewIndexes.put(R.id.delete_line, 3);
        viewIndexes.put(R.id.favButton, 4);
        viewIndexes.put(R.id.favView, 5);
        viewIndexes.put(R.id.reportButton, 6);
        viewIndexes.put(R.id.reportView, 7);
        viewIndexes.put(R.id.cancelAction, 8);
    }

    public ActionSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private ActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 (cancelAction) is the superclass's first view argument, ahead of slots 2 to 7;
        // the title in slot 1 is only read into a local.
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[8], (CustomTextView_Regular) bindings[2], (View) bindings[3], (CustomTextView_Regular) bindings[4], (View) bindings[5], (CustomTextView_Regular) bindings[6], (View) bindings[7]);
        CustomTextView_Semibold textTitle = (CustomTextView_Semibold) bindings[1];

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so resetting the flags is all this does; afterwards hasPendingBindings
        // returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the one bit makes hasPendingBindings report true until executeBindings runs.
            dirtyFlags = 0x1L;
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
