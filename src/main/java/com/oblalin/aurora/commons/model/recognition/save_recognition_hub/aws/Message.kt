/*
 * Pairs a payload string with its mentions, which start as an empty Mentions instead of null.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("mentions")
    var mentions: Mentions? = Mentions(),
    @SerializedName("payload")
    var payload: String? = null
)
