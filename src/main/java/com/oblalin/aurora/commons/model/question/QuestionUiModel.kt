/*
 * UI state for a question-detail item with the fixed type code 3 and id "3". The answer flag and
 * answer count can change after creation.
 */
package com.oblalin.aurora.commons.model.question

data class QuestionUiModel(
    val iSDuplicateQuestion: Boolean = false,
    var isAnswerAvailable: Boolean,
    val questionAskedBy: String,
    var answerCount: Int,
    val isNotificationFlow: Boolean = false
) : IQuestionDetailQuestionModel {

    override fun getTypeOfData(): Int {
        return 3
    }

    /**
     * True only for a question that is not a duplicate and has no answer. For example,
     * duplicate=false and answerAvailable=false give true.
     */
    fun needToShowNoAnswerString(): Boolean{
        return !iSDuplicateQuestion && !isAnswerAvailable
    }
    override fun getIdOfData() : String = "3"

}
