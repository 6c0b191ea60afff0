/*
 * Binding for a tab layout with a CustomTabLayout and a ViewPagerCustomDuration. It declares no
 * variables and observes no data, so executeBindings only clears the dirty flags and never changes
 * a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;

public final class TabsBindingImpl extends TabPagerBinding {

    /**
     * Slots 3 and 4 become the tab layout and pager fields of the superclass; slots 1 and 2 are
     * listed so those views get slots but are not kept.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabslayout_relative, 1);
        sViewsWithIds.put(R.id.tabsFrame, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.viewpager, 4);

    }
    public long mDirtyFlags = -1L;

    public TabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds a 5-slot view array from root, with id-listed views placed by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTabLayout) bindings[3], (ViewPagerCustomDuration) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Flag 4 keeps hasPendingBindings true until the first executeBindings clears it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }
}
