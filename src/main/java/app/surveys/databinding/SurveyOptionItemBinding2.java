/*
 * Binds one survey option row. The view fields and mOption come from the superclass chain through
 * SurveyOptionRowBinding. The constructor maps four views, passes them up and marks the row for a
 * full pass. executeBindings then copies the option's text into the option text view. Flags follow
 * the same locked take-and-clear pattern as the other bindings, with 0x2 set by invalidateAll.
 */
package app.surveys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

import kotlinx.coroutines.b0_2;

public final class SurveyOptionItemBinding2 extends SurveyOptionRowBinding  {

    /**
     * Only the radio fill image (slot 3) and the checkbox layout (slot 2) are found by id. Slot 0
     * is the root ConstraintLayout and slot 1 is the option text view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRadioFill, 3);
        sViewsWithIds.put(R.id.layCheckbox, 2);
    }

    public SurveyOptionItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SurveyOptionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (LinearLayout) bindings[2],
                (ConstraintLayout) bindings[0]
                , (CustomTextView_Regular) bindings[1]);
        this.mRoot.setTag(null);
        this.mTvOptionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions option = mOption;
        java.lang.String optionText = null;

        // Mask 0x3 covers both 0x2 from invalidateAll and bit 0x1. Unlike the survey row, a null
        // option or a null text is passed on as null, not replaced by an empty string.
        if ((dirtyFlags & 0x3L) != 0) {



                if (option != null) {
                    // read option.text
                    optionText = option.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            b0_2.T(this.mTvOptionText, optionText);
        }
    }
}
