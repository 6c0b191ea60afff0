/*
 * Concrete binding for the question screen. The constructor casts views out of a 19-slot bindings
 * array, and a dirty-flag word records which layout variables changed: each setter ORs in its bit
 * (0x2 next-enabled, 0x8 question, 0x10 index) and j() sets the full-rebind bit 0x80. b() copies
 * and clears the flags and computes each value only when its mask matches. It then writes the
 * views in a second run of checks with the same masks, so each value is computed exactly in the
 * passes that write it.
 */
package app.surveys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestion;
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import java.util.List;

import app.image2.AwardIconBinder;
import kotlinx.coroutines.b0_2;
import app.core.session.BrandingUtils;

public final class SurveyQuestionBindingImpl extends SurveyQuestionBinding2 {

    /**
     * Slots 1 to 5 (question out-of text, question text, section title, add icon and next button)
     * are not in this map; the constructor casts them directly.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gdLeft, 6);
        sViewsWithIds.put(R.id.gdRight, 7);
        sViewsWithIds.put(R.id.nsScrollview, 8);
        sViewsWithIds.put(R.id.recyclerViewAnswerOptions, 9);
        sViewsWithIds.put(R.id.tvInfoChooseMultiple, 10);
        sViewsWithIds.put(R.id.layoutCommentSection, 11);
        sViewsWithIds.put(R.id.layoutAddComment, 12);
        sViewsWithIds.put(R.id.layoutEditComment, 13);
        sViewsWithIds.put(R.id.edtAddComment, 14);
        sViewsWithIds.put(R.id.layoutScrollSection, 15);
        sViewsWithIds.put(R.id.shadowBottom, 16);
        sViewsWithIds.put(R.id.questionIndicatorTabs, 17);
        sViewsWithIds.put(R.id.btnBack, 18);
    }

    public long mDirtyFlags = -1L;

    public SurveyQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots, indexes 0 to 18, with btnBack the highest at 18.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private SurveyQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[18], (CustomTextView_Semibold) bindings[5],
                (EditText) bindings[14], (ImageView) bindings[4],
                (RelativeLayout) bindings[12], (LinearLayout) bindings[13],
                (NestedScrollView) bindings[8], (LinearLayout) bindings[17],
                (RecyclerView) bindings[9], (CustomTextView_Regular) bindings[10],
                (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[1], (CustomTextView_Semibold) bindings[2]);
        this.mBtnNext.setTag(null);
        this.mIvAddIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mTvSectionTitle.setTag(null);
        this.mTvQuestionOutOf.setTag(null);
        this.mTvQuestionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x80 alone already matches every mask b() tests: 0x80,
            // 0x82, 0x94 and 0x88.
            mDirtyFlags = 0x80L;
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
    public final void setQuestionIndex(Integer questionIndex) {
        mQuestionIndex = questionIndex;
        synchronized (this) {
            // 0x10 matches only the 0x94 mask, so only the out-of text is rebuilt.
            mDirtyFlags |= 0x10L;
        }
        a(37);
        o();
    }

    @Override
    public final void setNextEnabled(Boolean nextEnabled) {
        mNextEnabled = nextEnabled;
        synchronized (this) {
            // 0x2 matches only the 0x82 mask, which covers the next button's alpha and enabled
            // state.
            mDirtyFlags |= 0x2L;
        }
        a(94);
        o();
    }

    @Override
    public final void setQuestion(SurveyQuestion question) {
        mQuestion = question;
        synchronized (this) {
            // 0x8 matches only the 0x88 mask, which covers the question text.
            mDirtyFlags |= 0x8L;
        }
        a(144);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Returns false for every field.
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setter call during this pass raises bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SurveyResponse response = mResponse;
        float isNextEnabledUiButtonAlphaFloat = 0;
        Integer questionIndex = mQuestionIndex;
        int isNextEnabledUiButtonColor = 0;
        Boolean nextEnabled = mNextEnabled;
        int questionSizeInt = 0;
        boolean isNextEnabled = false;
        List<SurveyQuestion> responseSurveyQuestions = null;
        String questionIndexSTagAndroidStringSurveyQuestionOutOfStringValueOfQuestionIndexQuestionSizeS0 = null;
        SurveyQuestion question = mQuestion;
        String questionGetText = null;

        // The brand colour is read only on a full rebind, so a later change in BrandingUtils
        // appears only after the next j().
        if ((dirtyFlags & 0x80L) != 0) {

            // brand color for the add-comment icon and the section title
            isNextEnabledUiButtonColor = BrandingUtils.getBrandColor();
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // read isNextEnabled ? 1f : .5f
            isNextEnabled = androidx.databinding.p_2.q(nextEnabled);
            // For example, if the unboxed value is true the alpha is 1f, and if it is false the
            // alpha is .5f.
            isNextEnabledUiButtonAlphaFloat = isNextEnabled ? 1f : .5f;
        }
        // 0x94 includes the index bit 0x10 and the full-rebind bit 0x80, so either a new index or
        // a full rebind rebuilds the text.
        if ((dirtyFlags & 0x94L) != 0) {

            // read response.getSurveyQuestions()
            if (response != null) {
                responseSurveyQuestions = response.getSurveyQuestions();
            }

            // read response.getSurveyQuestions().size()
            if (responseSurveyQuestions != null) {
                questionSizeInt = responseSurveyQuestions.size();
            }
            // The index and the count are the two format arguments; with index 3 and 10 questions
            // they are 3 and 10.
            questionIndexSTagAndroidStringSurveyQuestionOutOfStringValueOfQuestionIndexQuestionSizeS0 = mTvQuestionOutOf.getResources().getString(R.string.survey_question_out_of, questionIndex, Integer.valueOf(questionSizeInt));
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // read question.getText()
            if (question != null) {
                questionGetText = question.getText();
            }

            // read question.getText() ?? ""
            if (questionGetText == null) {
                questionGetText = "";
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // setAlpha is guarded by p_2.p >= 11, but setEnabled on the next line is not.
            if (androidx.databinding.p_2.p >= 11) mBtnNext.setAlpha(isNextEnabledUiButtonAlphaFloat);
            this.mBtnNext.setEnabled(isNextEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The colour read from BrandingUtils under 0x80 both tints the add icon and colours
            // the section title.
            util.DrawableUtils.setImageTint(this.mIvAddIcon, isNextEnabledUiButtonColor);
            this.mTvSectionTitle.setTextColor(isNextEnabledUiButtonColor);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // The formatted out-of string and its view go to b0_2.T.
            b0_2.T(this.mTvQuestionOutOf, questionIndexSTagAndroidStringSurveyQuestionOutOfStringValueOfQuestionIndexQuestionSizeS0);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The question text, "" when missing, and its view go to b0_2.T.
            b0_2.T(this.mTvQuestionText, questionGetText);
        }
    }
}
