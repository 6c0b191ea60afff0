/*
 * Binds one related-question row: the footer text shows the question title, the icon shows only
 * while expanded, and a click on the row asks the callback to open that question. Setters set a
 * bit in mDirtyFlags and request a rebind, and executeBindings clears the bits and updates only
 * the views whose inputs changed. Two fields are named mCallback: this class's field is the
 * click-listener object on the row, while super.mCallback is the IQuestionListCallback that
 * handles the click.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.question.QuestionItem;
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;

public final class QuestionItemBinding5 extends QuestionItemBinding4 implements OnClickListener$Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new question item, bit 2 a new expanded state and bit 16 a full rebind; 32 to
     * 256 are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags;
    /**
     * The root view from slot 0 is kept here so the click listener can be attached to it.
     */
    public final ConstraintLayout rootLayout;
    public final com.google.android.material.datepicker.a0_2 mCallback;

    static {
        sViewsWithIds.put(R.id.topBorder, 3);
        sViewsWithIds.put(R.id.questionDes, 4);
        sViewsWithIds.put(R.id.questionDes2, 5);
    }

    public QuestionItemBinding5(DataBindingComponent component, View root) {
        // Six slots: 0 to 2 are tagged views and 3 to 5 come from sViewsWithIds.
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private QuestionItemBinding5(DataBindingComponent component, View root, Object[] obj) {
        super(component, root, (ImageView) obj[2], (CustomTextView_Regular) obj[4], (CustomTextView_Regular) obj[5], (CustomTextView_Semibold) obj[1]);
        this.mDirtyFlags = -1;
        this.iconImage.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) obj[0];
        this.rootLayout.setTag((Object) null);
        this.footerText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first executeBindings has a listener object to
        // attach.
        this.mCallback = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone matches every mask in executeBindings (17, 18 and 16).
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
        QuestionItem questionItem = this.mQuestionItem;
        // super is needed because this class's own mCallback field hides the inherited callback.
        IQuestionListCallback callback = super.mCallback;
        // Both checks guard the id and site id reads; a click with no item or no callback does
        // nothing.
        if (callback != null && questionItem != null) {
            callback.openAnotherQuestion(questionItem.getId(), questionItem.getSiteId());
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean QuestionItemTitleIsNull;
        String title;
        int f0IsExpandedVV = 0;
        String QuestionItemTitle = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuestionItem questionItem = this.mQuestionItem;
        Boolean IsExpanded = this.mIsExpanded;
        // 17 is question item or full rebind.
        if ((j & 17) != 0) {
            title = questionItem != null ? questionItem.getTitle() : null;
            QuestionItemTitleIsNull = title == null;
            if ((j & 17) != 0) {
                if (QuestionItemTitleIsNull) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
        } else {
            title = null;
            QuestionItemTitleIsNull = false;
        }
        if ((j & 18) != 0) {
            // A null expanded state unboxes to false, so the icon starts hidden.
            boolean IsExpandedV = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(IsExpanded));
            if ((j & 18) != 0) {
                if (IsExpandedV) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            if (!IsExpandedV) {
                // 8 is View.GONE; an expanded row keeps 0, View.VISIBLE.
                f0IsExpandedVV = 8;
            }
        }
        if ((j & 17) != 0) {
            if (QuestionItemTitleIsNull) {
                // A null title, including one from a null item, shows as an empty string.
                QuestionItemTitle = "";
            } else {
                QuestionItemTitle = title;
            }
        }
        if ((18 & j) != 0) {
            this.iconImage.setVisibility(f0IsExpandedVV);
        }
        if ((16 & j) != 0) {
            // Attached only on a full rebind; the click handler reads the item and callback when
            // clicked, so later changes need no reattach.
            this.rootLayout.setOnClickListener(this.mCallback);
        }
        if ((j & 17) != 0) {
            kotlinx.coroutines.b0_2.T(this.footerText, QuestionItemTitle);
        }
    }

    @Override
    public final void setIsExpanded(Boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized (this) {
            // Bit 2 reruns only the icon visibility.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void setQuestionItem(QuestionItem QuestionItem) {
        this.mQuestionItem = QuestionItem;
        synchronized (this) {
            // Bit 1 reruns only the footer title.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }
}
