/*
 * Binding for a dialog layout with a title, a close button, a description and a container for
 * multiple departments, all passed to ListItemBinding by their slots. It has no variables or
 * expressions. b() only clears the dirty flags, j() sets bit 4, and h() reports whether any bit is
 * still pending.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class DepartmentsDialogBinding extends ListItemBinding {

    /**
     * Values are the slots the constructor reads: title 1, close button 2, description 3,
     * departments layout 4. The title id comes from the sdk.pendo.io R class, not the app's R.
     */
    public static final SparseIntArray viewsById;

    public long dirtyFlags = -1L;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(sdk.pendo.io.R.id.title, 1);
        viewsById.put(R.id.closeBtn, 2);
        viewsById.put(R.id.description, 3);
        viewsById.put(R.id.multipleDepartmentsLayout, 4);
    }

    public DepartmentsDialogBinding(DataBindingComponent context, View root) {
        this(context, root, p_2.l(context, root, 5, null, viewsById));
    }

    private DepartmentsDialogBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, (ImageView) bindings[2], (CustomTextView_Regular) bindings[3], (LinearLayout) bindings[4], (CustomTextView_Semibold) bindings[1]);
        FrameLayout dialog = (FrameLayout) bindings[0];
        // The root FrameLayout sits at slot 0, which viewsById does not list. Its tag is set to
        // null before the binding is stored on root under R.id.dataBinding.
        dialog.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass; after it, h() returns
            // false until j() runs again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        this.o();
    }

    @Override
    public final boolean m(int index, int field, Object object) {
        return false;
    }
}
