/*
 * Binds a question detail header to a QuestionUiModel, a QuestionDetailViewModel and an
 * IQuestionDetailPageCallback. The setters and the LiveData handler m only set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits, then reads the question's
 * duplicate, asker, answer and notification-flow fields and the model's refreshing3 LiveData,
 * registered in slot 0. From these it sets the answers label, the sort icon, askedByText, the
 * no-answer message and the visibility of the title and divider. A click on iconImage reaches
 * _internalCallbackOnClick, which calls onClickSortIcon on the current callback.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.question.QuestionUiModel;
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;

import app.question3.QuestionDetailViewModel;

public final class QuestionDetailBindingImpl extends QuestionDetailBinding3 implements OnClickListener$Listener {

    /**
     * Only slots 6 and 7 are found by id here; the constructor casts slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ansBorder3, 6);
        sViewsWithIds.put(R.id.textMsgLayout, 7);

    }
    // dirty bits: 0x1 refreshing3, 0x4 callback, 0x8 viewModel, 0x10 full rebind
    public long mDirtyFlags = -1L;
    // views
    public final CustomTextView_Regular askedByText;
    public final CustomTextView_Regular answerCountText;
    public final View divider;
    // variables
    public final com.google.android.material.datepicker.a0_2 sortClickCallback;

    public QuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private QuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 become titleText and iconImage in the superclass, while slots 1, 2 and 3
        // are kept in this class as askedByText, answerCountText and divider.
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[4], (ImageView) bindings[5]);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.askedByText = (CustomTextView_Regular) bindings[1];
        this.askedByText.setTag(null);
        this.answerCountText = (CustomTextView_Regular) bindings[2];
        this.answerCountText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        // Unlike the other views, iconImage is tagged with the accessibility string instead of
        // null.
        this.iconImage.setTag(this.iconImage.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        // Created once and reused; it is attached to iconImage only when the full-rebind bit 0x10
        // is set.
        sortClickCallback = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone passes the 0x1b, 0x12 and 0x10 masks in executeBindings, so every
                // view is recomputed on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setCallback(IQuestionDetailPageCallback callback) {
        this.callback = callback;
        synchronized(this) {
            // Bit 0x4 is in none of the masks executeBindings tests, because the click handler
            // reads callback directly when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setViewModel(QuestionDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(197);
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under one lock, so bits set during the rest of this
            // method are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuestionUiModel question = this.question;
        QuestionDetailViewModel viewModel = this.viewModel;
        int answerVisibility = android.view.View.VISIBLE;
        boolean needToShowNoAnswerString;
        String noAnswerMessage;
        int duplicateVisibility;
        boolean answerAvailable;
        boolean refreshing;
        // 0x1b covers refreshing, question (0x2), view model and full rebind, but not the callback
        // bit 0x4. The larger bits set below are branch markers; of these, 0x200, 0x40000,
        // 0x100000 and 0x400000 are read again later.
        if ((dirtyFlags & 0x1bL) != 0L) {
            long questionFlags = dirtyFlags & 0x12L;
            if (questionFlags != 0L) {
                boolean isDuplicateQuestion;
                String questionAskedBy;
                if (question != null) {
                    isDuplicateQuestion = question.getISDuplicateQuestion();
                    questionAskedBy = question.getQuestionAskedBy();
                    needToShowNoAnswerString = question.needToShowNoAnswerString();
                } else {
                    isDuplicateQuestion = false;
                    needToShowNoAnswerString = false;
                    questionAskedBy = null;
                }
                if (questionFlags != 0L) {
                    dirtyFlags |= needToShowNoAnswerString ? 262144L : 131072L;
                }
                boolean duplicate = ViewDataBinding.safeUnbox(isDuplicateQuestion);
                // The message is built from the asker name whenever the question bits are set,
                // even when it ends up hidden.
                noAnswerMessage = String.format(this.answerCountText.getResources().getString(R.string.question_detail_message_no_answers),
                        questionAskedBy);
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= duplicate ? 64L : 32L;
                }
                // askedByText is VISIBLE only for a duplicate question; a null question counts as
                // not duplicate and gives GONE.
                duplicateVisibility = duplicate ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                duplicateVisibility = android.view.View.VISIBLE;
                needToShowNoAnswerString = false;
                noAnswerMessage = null;
            }
            if (question != null) {
                answerAvailable = question.isAnswerAvailable();
            } else {
                answerAvailable = false;
            }
            if ((dirtyFlags & 0x1bL) != 0L) {
                if (answerAvailable) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= answerAvailable ? 4194304L : 2097152L;
            }
            androidx.lifecycle.LiveData<?> refreshing3Data;
            if (viewModel != null) {
                refreshing3Data = viewModel.getRefreshing3();
            } else {
                refreshing3Data = null;
            }
            // Registered whenever any bit in 0x1b is set, so a new view model moves the
            // observation to its refreshing3; a null model or value unboxes to false.
            updateLiveDataRegistration(0, refreshing3Data);
            refreshing = ViewDataBinding.safeUnbox(refreshing3Data != null ? (Boolean) refreshing3Data.getValue() : null);
            if ((dirtyFlags & 0x1bL) != 0L) {
                if (refreshing) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            refreshing = false;
            duplicateVisibility = android.view.View.VISIBLE;
            answerAvailable = false;
            needToShowNoAnswerString = false;
            noAnswerMessage = null;
        }
        // singleAnswer needs marker 0x200, meaning not refreshing, and exactly one answer; a null
        // question counts as zero answers.
        boolean singleAnswer = (dirtyFlags & 0x200L) != 0L && (question != null ? question.getAnswerCount() : 0) == 1;
        boolean notNotificationFlow;
        // Evaluated only when a later branch needs it: answers available (0x400000) or the
        // no-answer string wanted (0x40000). A null question counts as outside the notification
        // flow, which gives true.
        if ((dirtyFlags & 0x440000L) != 0L) {
            notNotificationFlow = !(question != null ? question.isNotificationFlow() : false);
        } else {
            notNotificationFlow = false;
        }
        boolean notRefreshing = (dirtyFlags & 0x100000L) != 0L ? !refreshing : false;
        long labelFlags = dirtyFlags & 0x1bL;
        String answersLabel;
        int sortIconVisibility;
        if (labelFlags != 0L) {
            boolean sortIconShown = !answerAvailable ? false : notRefreshing;
            // While refreshing, the singular label is used whatever the count. Otherwise one
            // answer gives common_answer and, for example, three answers give common_answers.
            boolean useSingular = ViewDataBinding.safeUnbox(!refreshing ? singleAnswer : true);
            boolean showSortIcon = ViewDataBinding.safeUnbox(sortIconShown);
            if (labelFlags != 0L) {
                dirtyFlags |= useSingular ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x1bL) != 0L) {
                dirtyFlags |= showSortIcon ? 65536L : 32768L;
            }
            Resources resources;
            int labelRes;
            if (useSingular) {
                resources = this.titleText.getResources();
                labelRes = R.string.common_answer;
            } else {
                resources = this.titleText.getResources();
                labelRes = R.string.common_answers;
            }
            answersLabel = resources.getString(labelRes);
            // The sort icon shows only when answers are available and no refresh is running; the
            // same answers with a refresh in progress give GONE.
            sortIconVisibility = showSortIcon ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            sortIconVisibility = android.view.View.VISIBLE;
            answersLabel = null;
        }
        long visibilityFlags = dirtyFlags & 0x12L;
        int noAnswerVisibility;
        if (visibilityFlags != 0L) {
            // Outside the notification flow, available answers show titleText and divider, and the
            // no-answer flag shows answerCountText; inside the flow both stay GONE.
            boolean answersShown = !answerAvailable ? false : notNotificationFlow;
            boolean showNoAnswer = ViewDataBinding.safeUnbox(needToShowNoAnswerString ? notNotificationFlow : false);
            boolean showAnswers = ViewDataBinding.safeUnbox(answersShown);
            if (visibilityFlags != 0L) {
                dirtyFlags |= showNoAnswer ? 256L : 128L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= showAnswers ? 4096L : 2048L;
            }
            noAnswerVisibility = showNoAnswer ? android.view.View.VISIBLE : android.view.View.GONE;
            if (!showAnswers) {
                answerVisibility = android.view.View.GONE;
            }
        } else {
            noAnswerVisibility = android.view.View.VISIBLE;
        }

        // The title text and sort icon depend on refreshing, so they update on any 0x1b bit; the
        // views below update only on question or full-rebind bits (0x12).
        if ((dirtyFlags & 0x1bL) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleText, answersLabel);
            this.iconImage.setVisibility(sortIconVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            this.titleText.setVisibility(answerVisibility);
            this.askedByText.setVisibility(duplicateVisibility);
            kotlinx.coroutines.b0_2.T(this.answerCountText, noAnswerMessage);
            this.answerCountText.setVisibility(noAnswerVisibility);
            this.divider.setVisibility(answerVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.iconImage.setOnClickListener(sortClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        IQuestionDetailPageCallback callback = this.callback;
        boolean callbackJavaLangObjectNull = (callback) != (null);
        // With no callback set, a tap on iconImage is ignored.
        if (callbackJavaLangObjectNull) {
            callback.onClickSortIcon();
        }
    }
}
