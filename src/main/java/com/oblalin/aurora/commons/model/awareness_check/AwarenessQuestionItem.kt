/*
 * Models one awareness-check question: the four @SerializedName fields are filled from JSON by
 * Gson, and the var fields hold per-attempt answering state that AwarenessQuestionItemUtil reads,
 * updates and resets.
 */
package com.oblalin.aurora.commons.model.awareness_check

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AwarenessQuestionItem(

        @field:SerializedName("options")
        val options: ArrayList<OptionsItem?>? = null,

        @field:SerializedName("id")
        val id: String? = null,

        @field:SerializedName("text")
        val text: String? = null,

        @field:SerializedName("questionOrder")
        val questionOrder: Int? = null,
        var noOfAnswerNeedToGiven: Int = 0,
        var isAnsweredIsGiven : Boolean = false,
        var noOfItemSelected : Int = 0,
        var questionCheckedDone : Boolean = false,
        var selectedFirstTime: ArrayList<String> = arrayListOf(), // ids of the options selected on the first attempt
        var isNextButtonClicked : Boolean = false,
        var isAllCorrectItemSelected : Boolean = false,
        var correctFirstTime : Boolean = true,
        var selectedAnsList : ArrayList<String> = arrayListOf(),
        var isQuestionCompleted : Boolean = false
) : Parcelable
