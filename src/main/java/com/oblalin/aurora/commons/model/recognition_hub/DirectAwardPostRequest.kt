/*
 * Holds the body of a direct award request, which Gson writes out under the keys winners,
 * companyValueIds, message and expertise.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.Expertise
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.Message

/**
 * Every field is a var that defaults to null, so a caller can fill the fields in steps, and by
 * default Gson leaves null fields out of the JSON.
 */
data class DirectAwardPostRequest (
    @SerializedName("winners")
    var winners: List<WinnersItem>? = null,
    @SerializedName("companyValueIds")
    var companyValueIds: List<String>? = null,
    @SerializedName("message")
    var message: Message? = null,
    @SerializedName("expertise")
    var expertise: List<Expertise>? = null
)
