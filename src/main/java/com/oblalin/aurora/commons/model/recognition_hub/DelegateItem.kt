/*
 * Holds one recognition hub delegate record that Gson fills from JSON by the SerializedName keys
 * and that Android parcels whole through the Parcelize-generated code. Because every constructor
 * parameter has a default, Kotlin emits a no-argument constructor, so fields missing from the JSON
 * keep their defaults, such as state "collapsed" and showEditOption true. Properties without
 * SerializedName, like localStatus or isNominateItem, are still matched by Gson under their own
 * field names.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.AwardItem

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * userNominations is marked RawValue, so it is parceled with Parcel.writeValue and only element
 * types that Parcel supports survive. scheduleTalteVan nests another DelegateItem, which is
 * parceled recursively.
 */
@Parcelize
data class DelegateItem(

    @SerializedName("userNominations")
    val userNominations: @RawValue List<Any>? = null,

    @SerializedName("opensAt")
    val opensAt: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("closesAt")
    val closesAt: String? = null,

    @SerializedName("whoCanVote")
    val whoCanVote: List<WhoCanWinItem?>? = null,

    @SerializedName("parentId")
    val parentId: String? = null,

    @SerializedName("frequency")
    val frequency: String? = null,

    @SerializedName("delegateIdMessage")
    val delegateIdMessage: String? = null,

    @SerializedName("award")
    val award: AwardItem? = null,

    @SerializedName("delegateId")
    val delegateId: String? = null,

    @SerializedName("whoCanWin")
    val whoCanWin: List<WhoCanWinItem?>? = null,

    @SerializedName("iteration")
    val iteration: Int? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("repeatMessage")
    var repeatMessage: Boolean? = null,

    @SerializedName("status")
    var status: String? = null,

    var localStatus: String? = null,
    val closingDaysInNo: Int = 0,

    @SerializedName("directAwardId")
    val directAwardId: String? = null,

    @SerializedName("targetId")
    val targetId: String? = null,

    @SerializedName("modifiedAt")
    val modifiedAt: String? = null,

    @SerializedName("recognitionId")
    val recognitionId: String? = null,

    @SerializedName("scheduledDirectAwardRecipient")
    val scheduledDirectAwardRecipient: ArrayList<PeopleItem?>? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("tenantId")
    val tenantId: String? = null,

    @SerializedName("scheduledDirectAward")
    val scheduledDirectAward: ScheduledDirectAward? = null,

    var scheduleTalteVan: DelegateItem? = null,
    var showEditOption: Boolean = true,
    var isPersonalizeAwardFlow: Boolean = false,
    var isFromViewStatus: Boolean = false,

    @SerializedName("nominees")
    val nominees: ArrayList<PeopleItem?>? = null,

    @SerializedName("author")
    val author: PeopleItem? = null,

    @SerializedName("anonymity")
    val anonymity: String? = null,

    @SerializedName("authorId")
    val authorId: String? = null,

    var state: String? = "collapsed",

    var isNominateItem: Boolean = false,
    var isAnonymous: Boolean = false
) : Parcelable, RecognitionHubBaseModel {

  // Returns the constant 1 for every instance, as the RecognitionHubBaseModel type tag for this
  // class.
  override fun getType() = 1
}
