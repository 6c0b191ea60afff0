/*
 * Groups the data for saving a recognition: an award id, value ids, expertise, recipients, a
 * message and share details, each under its Gson key.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws

import com.google.gson.annotations.SerializedName

data class SaveRecognitionHub(
    @SerializedName("awardId")
    var awardId: String? = null,
    @SerializedName("companyValueIds")
    var companyValueIds: ArrayList<String>? = null,
    @SerializedName("expertise")
    var expertise: ArrayList<Expertise>? = null,
    @SerializedName("recipientIds")
    var recipientIds: ArrayList<String>? = null,
    @SerializedName("message")
    var message: Message? = Message(),
    @SerializedName("share")
    var share: Share? = null
)
