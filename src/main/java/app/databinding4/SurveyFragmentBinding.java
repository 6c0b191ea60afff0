/*
 * Concrete binding for a layout that includes a toolbar and forwards two values to it: the title
 * from setTitle and a bar colour read from ThemeColors. Changes are tracked as bits in mDirtyFlags
 * (0x1 for a toolbar change, 0x2 for the title, 0x8 for everything) and applied in
 * executeBindings. That run also flushes the included toolbar binding. invalidateAll and
 * hasPendingBindings cover both this binding and the toolbar.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

import theme.ThemeColors;

public final class SurveyFragmentBinding extends BaseSurveyFragmentBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        // The root in slot 0 includes base_toolbar_layout, whose binding lands in slot 3.
        // mapBindings is told there are 6 slots, and views found by id fill slots 2, 4 and 5.
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar_layout"},
            new int[] {3},
            new int[] {R.layout.base_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surveyAlert, 2);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.snackbarTextView, 5);
    }

    public SurveyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SurveyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the included toolbar's binding, which is passed up as toolbar.
        super(bindingComponent, root, (BaseToolbarBinding) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        androidx.databinding.ViewDataBinding toolbarBinding = this.toolbar;
        // Registers the toolbar as a contained binding only when the include produced one.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated together with this binding, and hasPendingBindings checks
        // both, so either one still pending reports true.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        case 0 :
            return onChangeToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseToolbarBinding Toolbar, int fieldId) {
        // field id 0 means the whole included toolbar binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toolbarTitle = mTitle;
        // The bar colour is read only when 0x8 is set, so only invalidateAll reads ThemeColors
        // again. Example: setTitle("A") alone gives 0x2, which passes the 0xa test and sets the
        // title. It fails the 0x8 test, so the bar colour stays as it was.
        int toolbarColor = (dirtyFlags & 0x8L) != 0 ? ThemeColors.getBarColor() : 0;
        if ((dirtyFlags & 0xaL) != 0) {
            toolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            toolbar.setBarColor(toolbarColor);
        }
        // Runs on every pass, even with no bits set, so the toolbar's pending bindings are
        // executed in the same pass as the values just pushed into it.
        toolbar.executePendingBindings();
    }
    // bit set of changes not yet applied by executeBindings()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
