/*
 * Holds one answer entry that Gson reads from JSON, with every field nullable so a missing key
 * leaves it null.
 */
package com.oblalin.aurora.commons.model.awareness_check

import com.google.gson.annotations.SerializedName

data class AnswersItem(

    @field:SerializedName("questionId")
    val questionId: String? = null,

    @field:SerializedName("correctFirstTime")
    val correctFirstTime: Boolean? = null,

    @field:SerializedName("options")
    val options: ArrayList<String>? = null
) {
    override fun toString(): String {
        // A null options list prints as the text null.
        return "AnswersItem(questionId=$questionId, correctFirstTime=$correctFirstTime, options=${options.toString()})"
    }
}
