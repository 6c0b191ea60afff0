/*
 * Contract through which a question list forwards create, delete, profile and open-question
 * actions to its host; deleteQuestion also carries the item's list position.
 */
package com.oblalin.aurora.commons.questions.callback

import com.oblalin.aurora.commons.model.question.QuestionItem

interface IQuestionListCallback {
    fun openCreateQuestion()
    fun deleteQuestion(item: QuestionItem,position:Int)
    fun onClickPeopleId(peopleId: String?,linksUrl: String?)
    fun openAnotherQuestion(questionId: String,siteId:String)
}
