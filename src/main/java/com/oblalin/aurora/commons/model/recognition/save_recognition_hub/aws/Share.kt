/*
 * Holds a share target, a location URL and a site id under matching Gson keys; all three are null
 * by default.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws

import com.google.gson.annotations.SerializedName

data class Share(
    @SerializedName("shareTo")
    var shareTo: String? = null,
    @SerializedName("locationUrl")
    var locationUrl: String? = null,
    @SerializedName("siteId")
    var siteId: String? = null
)
