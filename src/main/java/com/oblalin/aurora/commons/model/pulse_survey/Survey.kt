/*
 * A survey's metadata, which Gson parses from JSON and which Parcelable lets Android components
 * pass between them.
 */
package com.oblalin.aurora.commons.model.pulse_survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only hasDismissedNotification, isLoaderUi and surveyClosedInDays are var, so only they can
 * change after parsing; the last two have no SerializedName, and completionTime defaults to 1 when
 * left out.
 */
@Parcelize
data class Survey(
    @SerializedName(value = "hasDismissedNotification")
    var hasDismissedNotification: Boolean? = null,

    @SerializedName(value = "id")
    val id: String? = null,

    @SerializedName(value = "name")
    val name: String? = null,

    @SerializedName(value = "type")
    val type: String? = null,

    @SerializedName(value = "windowClosesAt")
    val windowClosesAt: String? = null,

    @SerializedName(value = "scheduledFor")
    val scheduledFor: String? = null,

    @SerializedName(value = "completionTime")
    val completionTime: Int = 1,

    @SerializedName(value = "introMessage")
    val introMessage: String? = null,

    var isLoaderUi: Boolean = false,
    var surveyClosedInDays: Int = 0
): Parcelable
