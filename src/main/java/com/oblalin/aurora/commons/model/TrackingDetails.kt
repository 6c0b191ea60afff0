/*
 * Carries three UTM tracking values that Gson maps from the utm_content, utm_medium and utm_source
 * JSON keys; each stays null when its key is absent.
 */
package com.oblalin.aurora.commons.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrackingDetails {
    @SerializedName("utm_content")
    @Expose
    var utm_content: String? = null

    @SerializedName("utm_medium")
    @Expose
    var utm_medium: String? = null

    @SerializedName("utm_source")
    @Expose
    var utm_source: String? = null


}
