/*
 * Holds one award as decoded from JSON by Gson and passed between Android components as a
 * Parcelable, pairing the server's fields with mutable on-screen state such as selection,
 * expansion and chosen values.
 */
package com.oblalin.aurora.commons.model.recognition

import android.os.Parcelable
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TalteVan(
    @SerializedName(value = "awardIcon", alternate = ["icon"])
    val awardIcon: String?,
    @SerializedName(value = "awardName", alternate = ["name"])
    val awardName: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("createdBy")
    val createdBy: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isDefault")
    val isDefault: Boolean?,
    @SerializedName("isDefaultIcon")
    val isDefaultIcon: Boolean?,
    @SerializedName("modifiedAt")
    val modifiedAt: String?,
    @SerializedName("modifiedBy")
    val modifiedBy: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("tenantId")
    val tenantId: String?,
    var isSelected: Boolean = false,
    var state:String?="collapsed",
    @SerializedName("dorlaZa") var suggestedDorlaZa: ArrayList<CompanyValueItem>? = null,
    var selectedDorlaZa: ArrayList<CompanyValueItem?>? = null,
    @SerializedName("expertise")var expertiseItems:ArrayList<ExpertiseItem>? =null,
    @Ignore
    var isShowAll:Boolean=false
) : Parcelable
