/*
 * Holds one recognition activity, as Gson reads it from the JSON keys named in each SerializedName
 * and as Parcelize writes it to a Parcel. Every field is nullable and defaults to null, so absent
 * keys stay null.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActivityItem(
    @SerializedName("dorlaZa")
    val dorlaZa: ArrayList<CompanyValueItem?>? = null,
    @SerializedName("award")
    val award: TalteVan? = null,
    @SerializedName("comments")
    val comments: Comments? = null,
    @SerializedName("recurring")
    val recurring: Recurring? = null,
    @SerializedName("recipients")
    var recipients: ArrayList<PeopleItem>? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("postId")
    val postId: Array<String>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("expertise")
    val expertise: List<ExpertiseItem?>? = null,
    @SerializedName("giver")
    val giver: PeopleItem? = null,
    @SerializedName("cheers")
    val cheers: Cheers? = null,
    var position: Int? = null
) : Parcelable, RecognitionHubBaseModel {
    /**
     * Always returns 3 as the type code that RecognitionHubBaseModel requires.
     */
    override fun getType(): Int {
        return 3
    }
}
