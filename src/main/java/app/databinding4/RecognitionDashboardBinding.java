/*
 * Binds the recognition dashboard screen, which includes a toolbar layout and, inside slot 1, a
 * skeleton layout and an error layout as child bindings. The base holds these children as
 * toolbarBinding, skeletonBinding and headerBinding. The constructor maps nine slots, clears the
 * tags of the three plain containers, registers the children and requests a full rebind. Dirty
 * bits come from setTitle, from m when a child reports a change, and from invalidateAll, which
 * also invalidates every child. executeBindings pushes the title, bar colour and fixed header
 * values into the children, then flushes each child's pending bindings.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class RecognitionDashboardBinding extends ManageAwardBinding  {

    /**
     * Included layouts by parent slot: slot 0 holds the toolbar layout at slot 4, and slot 1 holds
     * the skeleton at slot 5 and the error layout at slot 6. The array has 9 slots in total.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar_layout"},
            new int[] {4},
            new int[] {R.layout.base_toolbar_layout});
        sIncludes.setIncludes(1, new String[] {"recognition_dashboard_skeleton", "common_error_layout"},
            new int[] {5, 6},
            new int[] {R.layout.recognition_dashboard_skeleton, R.layout.common_error_layout});
        // Plain views found by id: surveyAlert at 3, fragment_container at 7 and snackbarTextView
        // at 8. Slots 0 to 2 are the containers cast and untagged in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surveyAlert, 3);
        sViewsWithIds.put(R.id.fragment_container, 7);
        sViewsWithIds.put(R.id.snackbarTextView, 8);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 come from child changes, 0x8 from title and 0x20 from a full rebind;
     * 0x10 gates the bar colour.
     */
    public long mDirtyFlags = -1L;

    public RecognitionDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecognitionDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (TextPairBinding) bindings[6]
            , (ThreeButtonBarBinding) bindings[5]
            , (CustomTextView_Regular) bindings[8]
            , (View) bindings[3]
            , (BaseToolbarBinding) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.skeletonBinding);
        setContainedBinding(this.toolbarBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated before requestRebind, so the one rebind also flushes them
        // through the executePendingBindings calls at the end of executeBindings.
        toolbarBinding.invalidateAll();
        skeletonBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, because this binding's executeBindings
        // is what flushes the children.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // fieldId 0 means that every property of the included binding changed.
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Returns true only when a dirty bit was set, so the caller can tell whether anything
        // changed. Local field 0 sets bit 0x1 only for fieldId 0; fields 1 and 2 go to the header
        // and skeleton handlers; any other id returns false.
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeHeaderBinding(fieldId);
            case 2 :
                return onChangeSkeletonBinding(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the skeleton bit 0x4. A change to a single property of the child returns
     * false and leaves this binding clean.
     */
    public final boolean onChangeSkeletonBinding(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeSkeletonBinding, using bit 0x2.
     */
    public final boolean onChangeHeaderBinding(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 184 is the property id reported for the title.
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        // The count field is read here as the toolbar bar colour.
        Integer colorBar = this.count;
        String noListItemText = null;
        Boolean checked = null;

        // Only a full rebind loads the resource string and FALSE, so these header values are set
        // once per invalidateAll and never on a title change.
        if ((dirtyFlags & 0x20L) != 0) {
                noListItemText = getRoot().getResources().getString(R.string.common_no_list_item);
                checked = Boolean.FALSE;
        }

        // 0x28 means a new title or a full rebind. For example, setTitle alone leaves 0x8, so only
        // the toolbar's title is updated and the header is untouched.
        if ((dirtyFlags & 0x28L) != 0) {
            this.toolbarBinding.setTitle(title);
        }
        // 0x30 means bit 0x10 or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbarBinding.setBarColor(colorBar);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.headerBinding.setTitleText(noListItemText);
            this.headerBinding.setChecked(checked);
        }
        // The children are flushed on every pass, even when no bit of this binding was set, so
        // their own dirty state is applied after the values above are pushed.
        toolbarBinding.executePendingBindings();
        skeletonBinding.executePendingBindings();
        headerBinding.executePendingBindings();
    }
}
