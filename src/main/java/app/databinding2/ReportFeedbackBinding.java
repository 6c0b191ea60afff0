/*
 * Fills a report form's title, input hint and a third label from string resources, using one text
 * value held by the parent binding. invalidateAll sets bit 2, and executeBindings formats the
 * title and hint when bit 1 or 2 is set. The label is formatted only on bit 2, so it is rebuilt
 * just on full invalidation. No observables are watched, so onFieldChange always reports no
 * change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

public final class ReportFeedbackBinding extends EditTextBindingBase {
    /**
     * Gives slots 4 and 5 of the six-slot view array to two views that carry no binding
     * expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.closeReport, 4);
        sViewsWithIds.put(R.id.sendFeedbackButton, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            return j != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, int index2, Object obj) {
        return false;
    }

    public ReportFeedbackBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout once.
    private ReportFeedbackBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageButton) bindings[4], (CustomTextView_Regular) bindings[2], (CustomTextView_Semibold) bindings[1], (Button) bindings[5], (EditText) bindings[3]);
        // -1 marks everything dirty until invalidateAll below narrows it to bit 2.
        this.mDirtyFlags = -1L;
        this.hintView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputField.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String hint;
        String title;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        if ((dirtyFlags & 3) != 0) {
            // The one text value is formatted into two resource strings; both stay null when
            // neither bit is set, and the write at the end is skipped in that case.
            hint = this.inputField.getResources().getString(R.string.help_moderators, text);
            title = this.titleView.getResources().getString(R.string.report_type, text);
        } else {
            hint = null;
            title = null;
        }
        if ((dirtyFlags & 2) != 0) {
            CustomTextView_Regular hintLabel = this.hintView;
            // The label's format argument is the app name resource, not the text field, which is
            // why a text change alone does not rewrite it.
            b0_2.T(hintLabel, hintLabel.getResources().getString(R.string.inappropriate_content, this.hintView.getResources().getString(R.string.app_name)));
        }
        if ((dirtyFlags & 3) != 0) {
            b0_2.T(this.titleView, title);
            this.inputField.setHint(hint);
        }
    }
}
