/*
 * Concrete ToolbarContainerBinding with the same slot layout as SurveyFragmentBinding: the root in
 * slot 0, an included base_toolbar_layout binding in slot 3, and views found by id in slots 2, 4
 * and 5. It passes the surveyAlert view and the toolbar binding to its parent. In executeBindings
 * it forwards mTitle and mPosition to the toolbar as the title and the bar colour. The masks pair
 * 0x2 with the title and 0x4 with the position. 0x8 is the all bit set by invalidateAll, and 0x1
 * marks a toolbar change.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;

public final class SurveyFragmentBindingImpl extends ToolbarContainerBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar_layout"},
            new int[] {3},
            new int[] {R.layout.base_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surveyAlert, 2);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.snackbarTextView, 5);
    }

    public SurveyFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SurveyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the view with id surveyAlert, which becomes the parent's view field; slot 3 is
        // the toolbar binding.
        super(bindingComponent, root
            , (View) bindings[2]
            , (BaseToolbarBinding) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        androidx.databinding.ViewDataBinding toolbarBinding = this.toolbar;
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
    private boolean onChangeToolbar(BaseToolbarBinding toolbarBinding, int fieldId) {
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock, so a change made during the run is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Here the bar colour comes from mPosition rather than ThemeColors, and it is passed on
        // without unboxing.
        java.lang.Integer position = mPosition;

        if ((dirtyFlags & 0xaL) != 0) {
            toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs when 0x4 or the all bit 0x8 is set. After construction the flags are 0x8, so
            // the first run sets both the title and the bar colour.
            toolbar.setBarColor(position);
        }
        toolbar.executePendingBindings();
    }
    // bit set of changes not yet applied by executeBindings()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
