/*
 * Picks the background for one answer option in an awareness check and decides whether that option
 * stays shown, reading only the flags of the wrapped OptionsItem and never changing them. The
 * caller sets isSelected, isPreviouslySelected and isNextButtonClicked first, and both methods
 * turn on isNextButtonClicked.
 */
package com.oblalin.aurora.commons.model.awareness_check

import android.content.Context
import android.graphics.drawable.Drawable

import com.simpplr.cb.arcfield.R

import util.DrawableUtils

class OptionsItemUtil constructor(private val optionsItem: OptionsItem) {

    fun getBackgroundForAnsWhenActionTaken(
        context: Context,
        isItemClick: Boolean = false
    ): Drawable? {
        // Branches are checked in order, so a selected correct option after the next click gets
        // the selected-correct background only when isItemClick is false, and the plain correct
        // background otherwise.
        return if (optionsItem.isSelected == true && optionsItem.correct == true
            && optionsItem.isNextButtonClicked && !isItemClick) {
            DrawableUtils.getDrawable(context, R.drawable.awareness_correct_selected_ans_bg)
        } else if (optionsItem.isSelected == true && optionsItem.correct == true && optionsItem.isNextButtonClicked && isItemClick) {
            DrawableUtils.getDrawable(context, R.drawable.awareness_correct_ans_bg)
        } else if (optionsItem.isNextButtonClicked && optionsItem.correct == false
            && (optionsItem.isSelected || optionsItem.isPreviouslySelected)) {
            DrawableUtils.getDrawable(context, R.drawable.awareness_incorrect_ans_bg)
        } else if (optionsItem.isSelected == false && optionsItem.correct == true
            && optionsItem.isNextButtonClicked) {
            DrawableUtils.getDrawable(context, R.drawable.awareness_correct_ans_bg)
        } else if (optionsItem.isSelected) {
            // Reached only before the next click; it returns the stored selectedBg, which can be
            // null, for example after the item has gone through a parcel.
            optionsItem.selectedBg
        } else {
            DrawableUtils.getDrawable(context, R.drawable.awareness_unselected_ans_bg)
        }
    }

    /*
     Returns true if the option is correct or selected or previously selected when action is taken by the user.
     It is used to decide whether to display the option.
          */
    fun checkDesignItemNeedToShow(): Boolean {
        return optionsItem.isNextButtonClicked &&
                (optionsItem.isSelected ||
                        optionsItem.correct == true ||
                        optionsItem.isPreviouslySelected) == true
    }
}
