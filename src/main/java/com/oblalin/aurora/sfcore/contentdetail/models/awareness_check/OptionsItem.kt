package com.oblalin.aurora.sfcore.contentdetail.models.awareness_check

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.simpplr.cb.arcfield.R

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

import util.DrawableUtils

@Parcelize
data class OptionsItem(
	@field:SerializedName("correct")
	val correct: Boolean? = null,

	@field:SerializedName("optionOrder")
	val optionOrder: Int? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("text")
	val text: String? = null,

	var isSelected : Boolean = false

) :Parcelable {
	/**
	 * Not parcelled, so after the item is restored from a Parcel this is false again.
	 */
	@IgnoredOnParcel
	var isPreviouslySelected : Boolean = false

	@IgnoredOnParcel
	var isNextButtonClicked : Boolean = false

	/**
	 * Also not parcelled; a Drawable cannot be written to a Parcel, so it comes back null.
	 */
	@IgnoredOnParcel
	var selectedBg : Drawable? = null

	/**
	 * Nothing shows before next is clicked; after it, selected, correct or previously selected
	 * options show.
	 */
	fun checkDesignItemNeedToShow(): Boolean {
		return isNextButtonClicked && (isSelected || correct == true || isPreviouslySelected)
	}

	/**
	 * isItemClick only changes the selected correct case, choosing the plain correct background
	 * instead of the selected one.
	 */
	fun getBackgroundForAnsWhenActionTaken(context: Context, isItemClick: Boolean = false): Drawable? {
		return if(isSelected && correct == true && isNextButtonClicked && !isItemClick){ //correct answer selected, after next button clicked
			DrawableUtils.getDrawable(context, R.drawable.awareness_correct_selected_ans_bg)
		}
		else if(isSelected && correct == true && isNextButtonClicked && isItemClick){ //correct answer selected, on an item click
			DrawableUtils.getDrawable(context, R.drawable.awareness_correct_ans_bg)
		}
		else if(isNextButtonClicked && correct == false && (isSelected || isPreviouslySelected)){ //incorrect answer selected now or before, after next button clicked
			DrawableUtils.getDrawable(context, R.drawable.awareness_incorrect_ans_bg)
		}
		else if(!isSelected && correct == true && isNextButtonClicked) { //unselected correct answer after next button clicked
			DrawableUtils.getDrawable(context, R.drawable.awareness_correct_ans_bg)
		}
		else if(isSelected){ //any other selected item keeps its own background
			selectedBg
		}
		else {
			DrawableUtils.getDrawable(context, R.drawable.awareness_unselected_ans_bg)
		}
	}

	// 0: not selected, 1: correct answer selected, 2: other answer selected
	fun isSelectionIsCorrect() : Int{
		return if(!isSelected)
			0
		else if(isSelected && correct == true)
			1
		else
			2
	}
}
