package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;

/**
 * Has no variables of its own; it only drives the included toolbar binding.
 */
public final class NewsletterBinding extends EmptyBinding  {

    /**
     * Eight slots: root at 0, the included toolbar at 1, and the mapped views at 2–7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewIdMap;
    static {
        // Declares that the toolbar layout is included at slot 1 under the root at slot 0.
        sIncludes.setIncludes(0,
            new String[] {"sf_fragment_toolbar_newsletter"},
            new int[] {1},
            new int[] {R.layout.sf_fragment_toolbar_newsletter});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.newletter_webview, 2);
        sViewIdMap.put(R.id.rLayoutNodataAvailable, 3);
        sViewIdMap.put(R.id.noresultstextview, 4);
        sViewIdMap.put(R.id.noresultstextviewText, 5);
        sViewIdMap.put(R.id.imageViewRefresh, 6);
        sViewIdMap.put(R.id.progress_bar_top_detail, 7);
    }
    // One bit per variable; all bits are set until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final RelativeContainerBinding toolbarBinding;

    public NewsletterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIdMap));
    }
    private NewsletterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbarBinding = (RelativeContainerBinding) bindings[1];
        this.progressBarTopDetail = (android.widget.ProgressBar) bindings[7];
        this.progressBarNoContent = (View) bindings[3];
        this.textMessage = (android.widget.TextView) bindings[4];
        // Registering the toolbar as a contained binding makes its lifecycle and pending work
        // follow this one.
        setContainedBinding(this.toolbarBinding);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // No own expressions, so a bind only clears the flags and forwards the work to the
        // toolbar.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating here must also invalidate the toolbar, or it would keep stale values.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner, or its LiveData bindings never observe.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
