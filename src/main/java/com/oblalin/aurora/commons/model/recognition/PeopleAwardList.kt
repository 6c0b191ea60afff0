/*
 * Wraps the award list under "results", which may be null.
 */
package com.oblalin.aurora.commons.model.recognition

import com.google.gson.annotations.SerializedName

data class PeopleAwardList(
    @SerializedName("results")
    val results: List<AwardItem>?
)
