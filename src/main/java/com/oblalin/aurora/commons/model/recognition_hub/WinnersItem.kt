package com.oblalin.aurora.commons.model.recognition_hub

import com.google.gson.annotations.SerializedName

/** A person receiving an award or a nomination, as sent with the award request. */
data class WinnersItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("peopleId")
    val peopleId: String? = null
)
