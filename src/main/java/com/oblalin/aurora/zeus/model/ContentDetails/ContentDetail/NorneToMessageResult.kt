/*
 * Holds a JSON reply that pairs a status string with a single NorneToMessage result, mapped by
 * Gson.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NorneToMessageResult (

    @Expose
    @SerializedName("status")
    var status: String = "",

    @Expose
    @SerializedName("result")
    var result: NorneToMessage
)
