package com.oblalin.aurora.commons.model.recognition

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so Gson or a caller may leave any part absent; readers must
 * null-check each list, and dorlaZa may also hold null entries.
 */
@Parcelize
data class FeedAwardResponse(
    @SerializedName("dorlaZa")
    val dorlaZa: ArrayList<CompanyValueItem?>? = null,

    @SerializedName("award")
    val award: TalteVan? = null,

    @SerializedName("recipients")
    val recipients: ArrayList<RecipientsItem>? = null,

    @SerializedName("expertise")
    val expertise: ArrayList<ExpertiseItem>? = null
) : Parcelable
