/*
 * Concrete option-item binding that casts four views from the bindings array and passes the
 * option's text to b0_2.T together with the text view. j() raises the full-rebind bit 0x2. b()
 * copies and clears the flags, reads mOption once, and binds the text when bit 0x1 or 0x2 is set.
 */
package app.surveys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

import kotlinx.coroutines.b0_2;

public final class SurveyOptionItemBindingImpl extends SurveyOptionItemBinding  {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only layCheckbox (2) and imgTickSelect (3) need ids; the constructor casts slot 0 as the
        // row layout and slot 1 as the text view.
        sViewsWithIds.put(R.id.layCheckbox, 2);
        sViewsWithIds.put(R.id.imgTickSelect, 3);
    }

    public long mDirtyFlags = -1L;

    public SurveyOptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, indexes 0 to 3.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SurveyOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (LinearLayout) bindings[2],
                (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[1]);
        this.mRoot.setTag(null);
        this.mTvOptionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
                // 0x2 is the full-rebind bit; together with 0x1 it makes up the 0x3 mask that b()
                // tests.
                mDirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both branches see the same object even if the field changes
        // mid-pass.
        SurveyQuestionOptions option = mOption;
        String optionText = null;
        String optionGetText = null;

        // 0x3 covers bits 0x1 and 0x2. For example, after j() the flags are 0x2, and 0x2 & 0x3 =
        // 0x2 is nonzero, so the text is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // read option.getText()
                optionText = (option) != (null) ? option.getText() : null;

                optionGetText = optionText;
        }
        // Uses the same mask as the read above, so the text is either read and written in one pass
        // or not touched at all.
        if ((dirtyFlags & 0x3L) != 0) {

            b0_2.T(this.mTvOptionText, optionGetText);
        }
    }
}
