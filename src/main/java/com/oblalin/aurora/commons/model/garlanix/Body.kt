/*
 * Holds a token and organization id read from JSON; Parcelable, so it can be put in a Bundle.
 */
package com.oblalin.aurora.commons.model.garlanix

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Body(
    @SerializedName("token")
    val token : String? = null,
    @SerializedName("organizationId")
    val organizationId : String? = null
) : Parcelable {

}
