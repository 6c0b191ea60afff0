/*
 * Binds a question row. setQuestionItem stores the item and sets dirty bit 0x1, and invalidateAll
 * sets 0x8. executeBindings uses those bits to push the title into the title view and, on a full
 * pass, to attach mCallback4 as the root's click listener. A click reaches
 * _internalCallbackOnClick, which hands the current question item to the click listener if one is
 * set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.question.QuestionItem;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;

public final class QuestionBinding extends QuestionItemBinding8 implements OnClickListener$Listener {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 2 and 3 are found by id; slot 0 is the root and slot 1 is the title view, giving 4
        // slots in all.
        viewIdMap.put(R.id.topBorder, 2);
        viewIdMap.put(R.id.arrowIcon, 3);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final com.google.android.material.datepicker.a0_2 mCallback4;

    public QuestionBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once, after the fields are assigned, and reused on every pass. It is built with
        // this binding as its first argument.
        mCallback4 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all bit: both masks executeBindings tests (0x8 and 0x9) include it.
                mDirtyFlags = 0x8L;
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
    public final void setQuestionItem(QuestionItem questionItem) {
        this.questionItem = questionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalin.aurora.commons.model.question.QuestionItem questionItem = this.questionItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxQuestionItemTitleNull = false;
        java.lang.String questionItemTitle = null;

        // 0x9 means questionItem changed or everything is being rebound. A null item leaves the
        // title null, which then takes the empty-string branch.
        if ((dirtyFlags & 0x9L) != 0) {
            if (questionItem != null) {
                questionItemTitle = questionItem.getTitle();
            }
                if ((dirtyFlags & 0x9L) != 0) {
                    // true when questionItem.title is null
                    androidxDatabindingViewDataBindingSafeUnboxQuestionItemTitleNull = (questionItemTitle) == (null);
                    if (androidxDatabindingViewDataBindingSafeUnboxQuestionItemTitleNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation attaches the listener. The listener object never changes,
            // so later passes skip this step.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: a title of "Team offsite" is passed as it is, while a null item or a null
            // title passes "".
            kotlinx.coroutines.b0_2.T(this.titleView, androidxDatabindingViewDataBindingSafeUnboxQuestionItemTitleNull ? "" : questionItemTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item and the listener are read at click time, not at bind time. A listener or item
        // set after the last pass is therefore used, and sourceId is not checked.
        com.oblalin.aurora.commons.model.question.QuestionItem questionItem = this.questionItem;
        boolean clickListenerJavaLangObjectNull = false;
        com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener clickListener = this.clickListener;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onItemClick(questionItem);
        }
    }
}
