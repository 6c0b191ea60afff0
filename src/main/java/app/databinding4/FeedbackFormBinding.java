/*
 * Binds a feedback form layout: a root ConstraintLayout with a close button, title, message,
 * spinner row, option spinner, text box and send button. The id table puts each of the seven view
 * ids at a slot from 1 to 7, and the constructor reads those slots into local variables only, so
 * no field refers to them. Nothing is bound to layout variables: b just clears the flags that j
 * sets to 0x1, and m declines every change.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding2.AbstractBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class FeedbackFormBinding extends AbstractBinding  {

    /**
     * Each number is the slot the private constructor reads for that id, e.g. R.id.spinner at 4,
     * cast to the LinearLayout spinnerLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.closeSentiment, 1);
        sViewsWithIds.put(R.id.leave_feedback_title, 2);
        sViewsWithIds.put(R.id.leave_feedback_message, 3);
        sViewsWithIds.put(R.id.spinner, 4);
        sViewsWithIds.put(R.id.sentimentOptionSpinner, 5);
        sViewsWithIds.put(R.id.sendFeedbackEditText, 6);
        sViewsWithIds.put(R.id.sendFeedbackButton, 7);
    }

    public FeedbackFormBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 for the root and 1 to 7 for the mapped views.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FeedbackFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,  root);
        // Mapped views without a field of their own
        ImageButton closeButton = (ImageButton) bindings[1];
        CustomTextView_Regular messageText = (CustomTextView_Regular) bindings[3];
        CustomTextView_Semibold titleText = (CustomTextView_Semibold) bindings[2];
        Button sendButton = (Button) bindings[7];
        EditText feedbackEditText = (EditText) bindings[6];
        AppCompatSpinner optionSpinner = (AppCompatSpinner) bindings[5];
        LinearLayout spinnerLayout = (LinearLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
