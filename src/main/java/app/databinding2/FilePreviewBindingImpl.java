/*
 * Binding for a file-preview layout that has no variables or observed data. It maps the views into
 * the ImageTextBinding3 fields, and its executeBindings only clears the dirty flags, so a rebind
 * never changes a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class FilePreviewBindingImpl extends ImageTextBinding3 {

    /**
     * Slot numbers in the 7-slot array built by mapBindings; slot 0, the container, is not listed
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imagePreview, 1);
        sViewsWithIds.put(R.id.progressLayout, 2);
        sViewsWithIds.put(R.id.textFileName, 3);
        sViewsWithIds.put(R.id.textFileSize, 4);
        sViewsWithIds.put(R.id.textVideoSize, 5);
        sViewsWithIds.put(R.id.view, 6);

    }
    public long mDirtyFlags = -1L;

    public FilePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FilePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 0, 3, 4 and 5 become the superclass view fields; each cast must match the type
        // of the view in the layout.
        super(bindingComponent, root, (SimpplrImageView) bindings[1], (ConstraintLayout) bindings[0],
                (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[4], (CustomTextView_Regular) bindings[5]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets flag 2, so hasPendingBindings reports true until the first executeBindings clears
        // it.
        invalidateAll();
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
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Always false, since this binding registers no observable and has no dirty bit for a
        // change.
        return false;
    }
}
