/*
 * Contract through which question detail views hand user actions to their host. These include
 * deleting the question or an answer, voting on answers, and opening images, files, links, people,
 * other questions or content, as well as tapping the sort control. Link and id arguments are
 * nullable, so the host must handle clicks that carry no URL.
 */
package com.oblalin.aurora.commons.questions.callback

import com.oblalin.aurora.commons.model.question.Content
import com.oblalin.aurora.commons.model.question.FileItem
import com.oblalin.aurora.commons.model.question.MentionAndTopicItem

import java.util.ArrayList

interface IQuestionDetailPageCallback {
    fun deleteQuestion(quesId: String)
    fun upvoteOrDevoteAnswer(answerId: String, isDevote: Boolean)
    fun deleteAnswer(ansId: String,isFromAnsList: Boolean)
    fun imageClicked(listOfImages: ArrayList<FileItem>, clickedPosition: Int)
    fun fileClicked(fileItem: FileItem)
    fun clickedLink(linksUrl: String?,mentionAndTopicItem: MentionAndTopicItem?) //like person, text, team etc
    fun onClickPeopleId(peopleId: String?,linksUrl: String?)
    fun onClickAnswerImage(questionId: String,siteId:String)
    fun onClickSortIcon()
    fun openContentDetail(content: Content)
    fun openAnotherQuestion(questionId: String,siteId:String)
}
