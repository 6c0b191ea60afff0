package com.oblalin.aurora.commons.model.recognition_hub

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem

import kotlinx.android.parcel.Parcelize

/** The expertise, company values and message chosen for a scheduled direct award. */
@Parcelize
data class ScheduledDirectAward(
    @SerializedName("expertise") val expertise: ArrayList<ExpertiseItem>? = null,
    @SerializedName("companyValues") val dorlaZa: ArrayList<CompanyValueItem>? = null,
    @SerializedName("message") val message: String? = null
) : Parcelable
