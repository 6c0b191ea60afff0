/*
 * Names a person in a recognition post by id and full name; both fields start null.
 */
package com.oblalin.aurora.commons.model.recognition.post_zeus

import com.google.gson.annotations.SerializedName

data class Recipients(
    @SerializedName("id")var id : String? = null,
    @SerializedName("fullName")var fullName : String? = null
)
