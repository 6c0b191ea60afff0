/*
 * Holds a toolbar layout that has no bound expressions. The constructor finds the views but keeps
 * only the root RelativeLayout, and executeBindings just clears the dirty bits. invalidateAll
 * still sets 0x2, so hasPendingBindings reports true until the next executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class ToolbarBinding extends RelativeContainerBinding {

    /**
     * Six ids map to slots 1 to 6 so that mapBindings finds those views. One id comes from another
     * package's R class, and none of the six is stored as a field here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.top_bar_layoutsection1, 2);
        viewIdMap.put(sdk.pendo.io.R.id.container, 3);
        viewIdMap.put(R.id.backbutton_action, 4);
        viewIdMap.put(R.id.textviewHeader, 5);
        viewIdMap.put(R.id.tv_sub_title, 6);
    }

    public long dirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The seven slots are slot 0 for the root layout plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever causes a rebind.
        return false;
    }
}
