/*
 * Callbacks raised when an answer option is picked, with its position and question, and when
 * moving on to the next question.
 */
package com.oblalin.aurora.sfcore.contentdetail.util

import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.QuestionsItem

interface ISelectAnswerListener {
    fun onSelectAnswer(item: OptionsItem?, position : Int, questionsItem: QuestionsItem?)
    fun onClickNext(questionsItem: QuestionsItem?)
}
