/*
 * Holds one awareness-check question read from JSON, together with mutable state that tracks how
 * the user answers it, and turns that state into feedback for the screen. The selection counters
 * are set by outside code; isNextButtonNeedToBeEnable compares them and, once Next has been
 * clicked, also asks checkForAnswers. The warning message and colour both map the same state codes
 * 1 to 3. Properties declared in the class body are not in the primary constructor, so Parcelize
 * does not carry them through a parcel.
 */
package com.oblalin.aurora.sfcore.contentdetail.models.awareness_check

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.simpplr.cb.arcfield.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuestionsItem(

	@field:SerializedName("options")
	val options: ArrayList<OptionsItem>? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("text")
	val text: String? = null,

	@field:SerializedName("questionOrder")
	val questionOrder: Int? = null,

	var noOfAnswerNeedToGiven: Int = 0,

	var isAnsweredIsGiven: Boolean = false,

	var noOfItemSelected: Int = 0,

	var questionCheckedDone: Boolean = false,

	var selectedFirstTime: ArrayList<String> = ArrayList(),

	) : Parcelable {

	// user interaction handling
	var isNextButtonClicked = false

	var isQuestionCompleted = false

	var isAllCorrectItemSelected = false

	var correctFirstTime = true

	/**
	 * getAllCorrectedItem appends to this list, and only resetQuestionItem replaces it.
	 */
	var selectedAnsList: ArrayList<String> = ArrayList()

	@SuppressLint("StringFormatMatches")
	//waringState
	// 1 = CORRECT
	// 2 = INCORRECT
	// 3 = MORE OPTIONS SELECTED
	fun getWarningMessage(waringState: Int, context: Context?): String {
		// With no context there are no resources to read, so an empty string is returned.
		if (context == null) return ""
		return when (waringState) {
			1 -> {
				// More than one required answer picks the plural text, for example 2 answers gives
				// the plural form.
				if (noOfAnswerNeedToGiven > 1) {
					context.getString(R.string.awareness_check_correct_answer_message_plural)
				} else {
					context.getString(R.string.awareness_check_correct_answer_message)
				}
			}
			2 -> {
				if (noOfAnswerNeedToGiven > 1) {
					context.getString(R.string.awareness_check_incorrect_answer_message_plural)
				} else {
					context.getString(R.string.awareness_check_incorrect_answer_message)
				}
			}
			3 -> {
				// The required count is formatted into the text, so 3 becomes "3".
				context.getString(
					R.string.awareness_check_more_option_selected_warning_message,
					noOfAnswerNeedToGiven.toString()
				)
			}
			else -> {
				context.getString(R.string.awareness_check_correct_answer_message_plural)
			}
		}
	}

	/**
	 * Uses the same state codes as getWarningMessage, and any other code gives the transparent
	 * colour.
	 */
	fun getWarningColor(waringState: Int, context: Context): Int {
		return when (waringState) {
			1 -> {
				ContextCompat.getColor(context, R.color.color_very_positive)
			}
			2 -> {
				ContextCompat.getColor(context, R.color.color_very_negtive)
			}
			3 -> ContextCompat.getColor(context, R.color.color_negtive)
			else -> ContextCompat.getColor(context, R.color.default_transparent)
		}
	}

	fun isNextButtonNeedToBeEnable(): Boolean {
		if (this.isNextButtonClicked) {
			// After Next is clicked, the count must match and no wrong option may be selected;
			// before that, the count alone decides, for example 2 of 2 selected.
			return when {
				(this.noOfItemSelected != this.noOfAnswerNeedToGiven) -> {
					return false
				}
				!this.checkForAnswers() -> {
					return false
				}
				else -> true
			}
		} else {
			return this.noOfItemSelected == this.noOfAnswerNeedToGiven
		}
	}

	fun checkForAnswers(): Boolean {
		var isQuestionAttemptedCorrectly = true
		// A null options list counts as not answered correctly.
		this.options?.let { optionsList ->
			for (option in optionsList) {
				// Only a selected wrong option fails the question; missing correct picks are left
				// to the count check.
				if ((option?.isSelected == true) && (option.correct == false)) {
					isQuestionAttemptedCorrectly = false
					break
				}
			}
		} ?: return false
		return isQuestionAttemptedCorrectly
	}

	fun getAllCorrectedItem(): ArrayList<String> {
		this.options?.let {
			for (item in it) {
				if ((item?.isSelected == true) && (item.correct == true)) {
					// An option with a null id is stored as an empty string.
					selectedAnsList.add(item.id ?: "")
				}
			}
		}
		return selectedAnsList
	}

	fun resetQuestionItem() {
		this.isNextButtonClicked = false
		this.isAllCorrectItemSelected = false
		this.correctFirstTime = true
		this.selectedAnsList = ArrayList()
		this.selectedFirstTime = ArrayList()
		this.questionCheckedDone = false
		this.noOfItemSelected = 0
		this.isAnsweredIsGiven = false

		this.options?.let {
			for (item in it) {
				item?.isNextButtonClicked = false
				item?.isSelected = false
				item?.isPreviouslySelected = false
			}
		}
	}

	fun saveFirstTimeSelected() {
		// Clearing first makes each call replace the snapshot instead of adding to it.
		this.selectedFirstTime.clear()
		this.options?.let {
			for (item in it) {
				if (item?.isSelected == true) {
					this.selectedFirstTime.add(item.id ?: "")
				}
			}
		}
	}
}
