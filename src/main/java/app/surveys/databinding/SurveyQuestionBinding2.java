/*
 * Abstract binding for the survey question screen inflated from fragment_survey_questions. It
 * keeps the screen's views as final fields, plus four layout variables (question, question index,
 * next-enabled flag and response) that the subclass turns into text, tint and enabled state. The
 * three abstract setters raise dirty bits in the subclass. setResponse is concrete and calls
 * invalidateAll instead, and setIsNextEnabled just delegates to setNextEnabled. The remaining
 * methods are getters, and two of them return the same view under different names.
 */
package app.surveys.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.simpplr.cb.arcfield.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestion;
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class SurveyQuestionBinding2 extends androidx.databinding.p_2 {

    public static final int sDefaultInt;

    static {
        sDefaultInt = 0;
    }

    // variables
    public final CustomTextView_Semibold mBtnBack;
    public final CustomTextView_Semibold mBtnNext;
    public final EditText mEdtAddComment;
    public final ImageView mIvAddIcon;
    public final RelativeLayout mLayoutAddComment;
    public final LinearLayout mLayoutEditComment;
    public final NestedScrollView mNsScrollView;
    public final LinearLayout mQuestionIndicatorTabs;
    public final RecyclerView mRvAnswerOptions;
    public final CustomTextView_Regular mTvInfoChooseMultiple;
    public final CustomTextView_Semibold mTvSectionTitle;
    /**
     * Has no abstract setter; setResponse writes it, and the subclass reads its question list to
     * get the question count.
     */
    public SurveyResponse mResponse;
    public final CustomTextView_Regular mTvQuestionOutOf;
    public final CustomTextView_Semibold mTvQuestionText;
    public SurveyQuestion mQuestion;
    /**
     * Boxed, so it can be null; the subclass passes it unchanged as a format argument of the
     * question-out-of string.
     */
    public Integer mQuestionIndex;
    /**
     * Boxed Boolean; the subclass passes it through p_2.q before choosing the next button's alpha
     * and enabled state.
     */
    public Boolean mNextEnabled;

    /**
     * The argument order must match the subclass's casts, for example btnNext from slot 5,
     * tvQuestionText from slot 2 and btnBack from slot 18.
     */
    public SurveyQuestionBinding2(Object component, View root,
                                      CustomTextView_Semibold btnBack, CustomTextView_Semibold btnNext,
                                      EditText edtAddComment, ImageView ivAddIcon,
                                      RelativeLayout layoutAddComment, LinearLayout layoutEditComment, NestedScrollView nsScrollView, LinearLayout questionIndicatorTabs, RecyclerView rvAnswerOptions, CustomTextView_Regular tvInfoChooseMultiple,
                                      CustomTextView_Semibold tvSectionTitle, CustomTextView_Regular tvQuestionOutOf, CustomTextView_Semibold tvQuestionText) {
        super(root, 0, component);

        mBtnBack = btnBack;
        this.mBtnNext = btnNext;
        this.mEdtAddComment = edtAddComment;
        this.mIvAddIcon = ivAddIcon;
        this.mLayoutAddComment = layoutAddComment;
        this.mLayoutEditComment = layoutEditComment;
        this.mNsScrollView = nsScrollView;
        this.mQuestionIndicatorTabs = questionIndicatorTabs;
        this.mRvAnswerOptions = rvAnswerOptions;
        this.mTvInfoChooseMultiple = tvInfoChooseMultiple;
        this.mTvSectionTitle = tvSectionTitle;
        this.mTvQuestionOutOf = tvQuestionOutOf;
        this.mTvQuestionText = tvQuestionText;
    }

    public abstract void setQuestionIndex(Integer questionIndex);

    public abstract void setNextEnabled(Boolean nextEnabled);

    public abstract void setQuestion(SurveyQuestion question);

    /** The screen's view model, kept with the binding for the fragment; no expression reads it. */
    public app.survey.state.SurveyViewModel viewModel;

    /** Views under their layout ids, the names the question screen uses for them. */
    public CustomTextView_Semibold getBtnBack() {
        return mBtnBack;
    }

    /** The next button (id btnNext) the answer checks tint. */
    public CustomTextView_Semibold getBtnNext() {
        return mBtnNext;
    }

    public EditText getEdtAddComment() {
        return mEdtAddComment;
    }

    public RelativeLayout getLayoutAddComment() {
        return mLayoutAddComment;
    }

    /** The add-comment row: tapping it opens the comment editor. */
    public RelativeLayout getViewAddComment() {
        // Returns the same RelativeLayout as getLayoutAddComment, under a second name.
        return mLayoutAddComment;
    }

    public LinearLayout getLayoutEditComment() {
        return mLayoutEditComment;
    }

    /**
     * Returns mNsScrollView, the view with layout id nsScrollview.
     */
    public NestedScrollView getNsScrollview() {
        return mNsScrollView;
    }

    public RecyclerView getRecyclerViewAnswerOptions() {
        return mRvAnswerOptions;
    }

    public CustomTextView_Regular getTvInfoChooseMultiple() {
        return mTvInfoChooseMultiple;
    }

    /** The layout variables under the names the screen reads and writes them by. */
    public SurveyQuestion getQuestion() {
        return mQuestion;
    }

    /**
     * Returns the stored Boolean, which is null until setNextEnabled is first called.
     */
    public Boolean getIsNextEnabled() {
        return mNextEnabled;
    }

    /**
     * Delegates, so the subclass's setter still stores the value and raises its dirty bit.
     */
    public void setIsNextEnabled(Boolean nextEnabled) {
        setNextEnabled(nextEnabled);
    }

    public SurveyResponse getResponse() {
        return mResponse;
    }

    /** Stores the survey and rebinds, so the "question n of m" text follows its question count. */
    public void setResponse(SurveyResponse response) {
        // Unlike the abstract setters, this raises no dirty bit for the response itself.
        this.mResponse = response;
        invalidateAll();
    }

    /**
     * Casts what p_2.i returns for fragment_survey_questions to this type.
     */
    public static SurveyQuestionBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SurveyQuestionBinding2) androidx.databinding.p_2.i(inflater, R.layout.fragment_survey_questions, parent, attachToParent, null);
    }
}
