/*
 * Holds two nullable membership flags that Gson reads from JSON.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A null flag means its key was absent, which differs from false.
 */
@Keep
data class MembershipType(
    @SerializedName("siteFollowers")
    val siteFollowers: Boolean?=null,
    @SerializedName("siteMembers")
    val siteMembers: Boolean?=null
)
