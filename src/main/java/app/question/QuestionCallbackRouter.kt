/*
 * Adapts question-list callbacks to whichever screen opened them. Only opening another question is
 * forwarded; the create, delete and profile-click hooks do nothing.
 */
package app.question

import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback

class QuestionCallbackRouter(
    val fromList: Boolean,
    val listCallback: IQuestionListCallback?,
    val detailCallback: IQuestionDetailPageCallback?,
) : IQuestionListCallback {
    override fun openCreateQuestion() {}

    override fun openAnotherQuestion(questionId: String, siteId: String) {
        // fromList picks the target. If that callback is null the call is dropped, not sent to the
        // other one.
        if (fromList) listCallback?.openAnotherQuestion(questionId, siteId)
        else detailCallback?.openAnotherQuestion(questionId, siteId)
    }

    override fun deleteQuestion(item: QuestionItem, index: Int) {}

    override fun onClickPeopleId(peopleId: String?, username: String?) {}

}
