/*
 * Waits until the text view has been laid out with a positive width, then removes itself from the
 * view tree observer. It reads the answer of the question that this one duplicates. It passes that
 * answer's body, state and id, a collapsed length, the fragment's link click listener and an
 * ExpandedTextCallback to a_2.S. Each value reads getDuplicateOf() again and treats a null
 * duplicate, answer or field as empty or absent.
 */
package app.questions.detail;

import android.view.ViewTreeObserver;

import com.oblalin.aurora.commons.model.question.Answer;
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class QuestionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CustomTextView_Regular textView;
    public final QuestionDetailResponse response;
    public final QuestionDetailViewHolder fragment;

    public QuestionLayoutListener(CustomTextView_Regular custom_text_view_regular, QuestionDetailResponse questionDetailResponse, QuestionDetailViewHolder questionFeedDetailFragment) {
        this.textView = custom_text_view_regular;
        this.response = questionDetailResponse;
        this.fragment = questionFeedDetailFragment;
    }

    @Override
    public final void onGlobalLayout() {
        CustomTextView_Regular custom_text_view_regular = this.textView;
        // Before the first real layout the width is 0, so the listener stays attached and waits
        // for a later layout pass.
        if (custom_text_view_regular.getWidth() > 0) {
            // Removed at once so the work runs a single time, not on every later layout pass.
            custom_text_view_regular.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            QuestionDetailResponse duplicateOf = this.response.getDuplicateOf();
            Answer answer;
            String body;
            int bodyLength;
            if (duplicateOf != null && (answer = duplicateOf.getAnswer()) != null && (body = answer.getBody()) != null) {
                bodyLength = body.length();
            } else {
                bodyLength = 0;
            }
            // Characters per line on average, times four lines
            int collapsedLength = bodyLength / custom_text_view_regular.getLineCount() * 4;
            QuestionDetailResponse bodyDuplicate = this.response.getDuplicateOf();
            Answer bodyAnswer;
            String answerBody;
            if (bodyDuplicate != null && (bodyAnswer = bodyDuplicate.getAnswer()) != null) {
                answerBody = bodyAnswer.getBody();
            } else {
                answerBody = null;
            }
            // answerState and answerBody stay null when any link in the chain is missing, but
            // answerId falls back to the empty string.
            String answerState = null;
            QuestionDetailResponse stateDuplicate = this.response.getDuplicateOf();
            if (stateDuplicate != null) {
                Answer stateAnswer = stateDuplicate.getAnswer();
                if (stateAnswer != null) {
                    answerState = stateAnswer.getState();
                }
            }
            QuestionDetailResponse idDuplicate = this.response.getDuplicateOf();
            Answer idAnswer;
            String answerId;
            // The assignment inside the condition keeps a non-null id. Any null link in the chain
            // resets answerId to the empty string.
            if (idDuplicate == null || (idAnswer = idDuplicate.getAnswer()) == null || (answerId = idAnswer.getId()) == null) {
                answerId = "";
            }
            // The fragment supplies the link click listener, and the callback is given both the
            // fragment and the full response.
            retrofit2.a_2.S(this.textView, this.fragment.getLinkClickListener(), "", answerBody, answerState, answerId, true, 4, collapsedLength, new ExpandedTextCallback(2, this.fragment, this.response));
        }
    }
}
