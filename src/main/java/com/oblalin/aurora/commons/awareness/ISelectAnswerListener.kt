/*
 * Callback for an awareness question: one method reports the chosen option and its position, the
 * other reports moving past the question.
 */
package com.oblalin.aurora.commons.awareness

import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItem
import com.oblalin.aurora.commons.model.awareness_check.OptionsItem

interface ISelectAnswerListener {
    fun onSelectAnswer(
        item: OptionsItem?,
        selectedOptionPosition: Int,
        awarenessQuestionItem: AwarenessQuestionItem?
    )

    fun onClickNext(awarenessQuestionItem: AwarenessQuestionItem?)
}
