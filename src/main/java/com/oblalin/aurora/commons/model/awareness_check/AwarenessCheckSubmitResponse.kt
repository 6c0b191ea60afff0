/*
 * Holds the answer entries that Gson decodes from the answers key, starting as an empty list
 * rather than null.
 */
package com.oblalin.aurora.commons.model.awareness_check

import com.google.gson.annotations.SerializedName

data class AwarenessCheckSubmitResponse(

    @field:SerializedName("answers")
    val answers: ArrayList<AnswersItem> = ArrayList()
) {
    override fun toString(): String {
        return "AwarenessCheckSubmitResponse(answers=${answers.toString()})"
    }
}
