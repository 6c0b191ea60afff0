/*
 * Binds a user row layout: a LinearLayout root with a placeholder image, a name text and an arrow
 * image, mapped through the id table to slots 1 to 3. The image, root and name go to
 * UserRowBindingBase, while the arrow is read into a local only. No view depends on layout
 * variables, so b just clears the flags that j sets to 0x1.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class UserRowBinding extends UserRowBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();

        // Placeholder image at 1, name at 2, arrow at 3; slot 0 is the root, cast to LinearLayout.
        sViewsWithIds.put(R.id.imageviewPlaceHolder, 1);
        sViewsWithIds.put(R.id.textViewName, 2);
        sViewsWithIds.put(R.id.imageArrow, 3);
    }

    public UserRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UserRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base's order: image from slot 1, container from slot 0, name from slot 2.
        super(bindingComponent,  root,  (android.widget.ImageView) bindings[1]
            ,  (android.widget.LinearLayout) bindings[0]
            ,  (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            );
        // Mapped arrow image without a field of its own
        ImageView arrowImage = (ImageView) bindings[3];
        this.container.setTag(null);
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
                mDirtyFlags = 0x1L;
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
