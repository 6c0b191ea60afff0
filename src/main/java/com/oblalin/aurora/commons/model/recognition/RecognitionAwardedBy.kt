/*
 * Identifies who gave an award. The alternate names let Gson fill it from either img/name/peopleId
 * keys or the profileImg/fullName/userId keys that RecipientsItem uses.
 */
package com.oblalin.aurora.commons.model.recognition

import com.google.gson.annotations.SerializedName

data class RecognitionAwardedBy(
    @SerializedName(value = "img", alternate = ["profileImg"])
    val img: String?,
    @SerializedName(value = "name", alternate = ["fullName"])
    val name: String?,
    @SerializedName(value = "peopleId", alternate = ["userId"])
    val peopleId: String?,
    @SerializedName("sfUserId")
    val sfUserId: String?
)
