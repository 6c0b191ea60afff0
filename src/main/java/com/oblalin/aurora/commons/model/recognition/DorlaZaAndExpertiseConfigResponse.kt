/*
 * Holds a config response with a company value mode string and an expertise flag, both null unless
 * supplied.
 */
package com.oblalin.aurora.commons.model.recognition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DorlaZaAndExpertiseConfigResponse(
    @SerializedName("companyValueMode") val companyValueMode: String? = null,
    @SerializedName("isExpertiseEnabled") val isExpertiseEnabled: Boolean? = null
) : Parcelable
