/*
 * Every field defaults to null, so a caller may omit any of them.
 */
package com.oblalin.aurora.commons.model.recognition_hub

data class NominateColleagueRequest(
    val nomineeId: String? = null,
    val nomineeName: String? = null,
    val message: String? = null
)
