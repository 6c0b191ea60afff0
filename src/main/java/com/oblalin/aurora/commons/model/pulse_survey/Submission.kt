/*
 * One answer to a question; freeTextResponse defaults to an empty string and optionIds to an empty
 * list.
 */
package com.oblalin.aurora.commons.model.pulse_survey

data class Submission(
    val freeTextResponse: String? = "",
    val numericalResponse: Int? = null,
    val questionId: String? = null,
    val type: String? = null,
    val optionIds: ArrayList<String> = ArrayList()
)
