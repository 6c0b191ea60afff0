/*
 * Wraps one AwarenessQuestionItem and works on it in place. checkForAnswers judges the current
 * selection, and isNextButtonNeedToBeEnable uses it once Next has been clicked. The warning
 * helpers turn a state code into a color or message. saveFirstTimeSelected records the first
 * attempt, and resetQuestionItem clears that state again.
 */
package com.oblalin.aurora.commons.model.awareness_check

import android.annotation.SuppressLint
import android.content.Context

import androidx.core.content.ContextCompat

import com.simpplr.cb.arcfield.R

class AwarenessQuestionItemUtil(
        val questionsItem: AwarenessQuestionItem
) {

    /**
     * Returns false as soon as a selected option has correct == false; unselected options and a
     * null correct flag never fail it, so an empty selection returns true, while a null options
     * list returns false.
     */
    fun checkForAnswers(): Boolean {
        questionsItem.options?.let {
            for (item in it) {
                if (item?.isSelected == true && item.correct == false)
                    return false
            }
            return true
        }
        return false
    }

    /**
     * States 2 and 3 give negative colors, 1 a positive one, and any other value, such as 0,
     * transparent.
     */
    fun getWarningColor(waringState: Int, context: Context): Int {
        return ContextCompat.getColor(
                context,
                when (waringState) {
                    2 -> R.color.color_very_negtive
                    3 -> R.color.color_negtive
                    1 -> R.color.color_very_positive
                    else -> R.color.default_transparent
                }
        )
    }

    @SuppressLint("StringFormatMatches")
    fun getWarningMessage(waringState: Int, context: Context?): String {
        // A null context yields an empty string, not an exception.
        return if (context != null) {
            when (waringState) {
                // With noOfAnswerNeedToGiven 2 this picks the plural message, with 1 the singular.
                2 -> if (questionsItem.noOfAnswerNeedToGiven > 1) context.getString(R.string.awareness_check_incorrect_answer_message_plural) else context.getString(
                        R.string.awareness_check_incorrect_answer_message
                )
                3 -> context.getString(
                        R.string.awareness_check_more_option_selected_warning_message,
                        questionsItem.noOfAnswerNeedToGiven.toString()
                )
                1 -> if (questionsItem.noOfAnswerNeedToGiven > 1) context.getString(R.string.awareness_check_correct_answer_message_plural) else context.getString(
                        R.string.awareness_check_correct_answer_message
                )
                else -> context.getString(R.string.awareness_check_correct_answer_message_plural)
            }
        } else {
            ""
        }

    }

    fun isNextButtonNeedToBeEnable(): Boolean {
        // Before Next is clicked only the count must match, e.g. 2 selected of 2 needed; after it,
        // no selected option may be wrong.
        return if (questionsItem.isNextButtonClicked) {
            (questionsItem.noOfItemSelected == questionsItem.noOfAnswerNeedToGiven)
                    && (checkForAnswers())
        } else {
            (questionsItem.noOfItemSelected == questionsItem.noOfAnswerNeedToGiven)
        }
    }

    fun resetQuestionItem() {
        questionsItem.isNextButtonClicked = false
        questionsItem.isAllCorrectItemSelected = false
        questionsItem.correctFirstTime = true
        // Assigns new lists instead of clearing, so lists referenced elsewhere keep their old
        // contents.
        questionsItem.selectedAnsList = arrayListOf()
        questionsItem.selectedFirstTime = arrayListOf()
        questionsItem.questionCheckedDone = false
        questionsItem.noOfItemSelected = 0
        questionsItem.isAnsweredIsGiven = false
        questionsItem.options?.let {
            for (option in it) {
                option?.isNextButtonClicked = false
                option?.isSelected = false
                option?.isPreviouslySelected = false
            }
        }
    }

    fun saveFirstTimeSelected() {
        // Clearing first means each call keeps only the current selection; a selected option with
        // a null id is stored as an empty string.
        questionsItem.selectedFirstTime.clear()
        questionsItem.options?.let {
            for (option in it) {
                if (option?.isSelected == true) {
                    questionsItem.selectedFirstTime.add(option.id.orEmpty())
                }
            }
        }
    }

}
