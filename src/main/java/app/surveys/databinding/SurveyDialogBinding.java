/*
 * Binds the survey dialog layout. The public constructor has mapBindings place six views in an
 * array, using sViewsWithIds for the five found by id. The private constructor then hands the
 * three text views to the base class and casts the rest. No expressions are bound, so
 * executeBindings only clears the dirty word. hasPendingBindings reports whether an invalidateAll
 * has happened since the last pass.
 */
package app.surveys.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class SurveyDialogBinding extends SurveyDialogBaseBinding {

    /**
     * Maps each view id to its array slot. Slot 0 is left for the root ConstraintLayout, which is
     * cast from bindings[0] below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSurveyName, 1);
        sViewsWithIds.put(R.id.border1, 2);
        sViewsWithIds.put(R.id.tvLeaveSurvey, 3);
        sViewsWithIds.put(R.id.border2, 4);
        sViewsWithIds.put(R.id.tvCancelSurvey, 5);
    }

    public SurveyDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SurveyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots come from the map above: 5 is tvCancelSurvey, 3 is tvLeaveSurvey and 1 is
        // tvSurveyName, matching the base order of cancel, leave, name.
        super(bindingComponent, root,
                (CustomTextView_Regular) bindings[5],
                (CustomTextView_Regular) bindings[3]
                , (CustomTextView_Regular) bindings[1]);
        View border1 = (View) bindings[2];
        View border2 = (View) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
