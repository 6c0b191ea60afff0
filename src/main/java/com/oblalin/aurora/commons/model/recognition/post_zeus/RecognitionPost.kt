/*
 * Gathers post text, award id, recipients and giver into one JSON body for Gson.
 */
package com.oblalin.aurora.commons.model.recognition.post_zeus

import com.google.gson.annotations.SerializedName

/**
 * The default giver is an empty Recipients, so Gson writes it as {} instead of dropping it.
 */
data class RecognitionPost(
    @SerializedName("feedPost")
    var feedPost: String? = null,
    @SerializedName("awardId")
    var awardId: String? = null,
    @SerializedName("recipients")
    var recipients: ArrayList<Recipients> = ArrayList(),
    @SerializedName("giver")
    var giver: Recipients? = Recipients()
)
