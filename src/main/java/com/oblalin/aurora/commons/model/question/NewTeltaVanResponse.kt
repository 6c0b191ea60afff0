package com.oblalin.aurora.commons.model.question

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.home.model.site.SiteItem

/** One page of the site search offered when a question is asked; a null token ends paging. */
data class NewTeltaVanResponse(
    @SerializedName("listOfItems")
    val listOfItems: ArrayList<SiteItem>? = null,

    @SerializedName("nextPageToken")
    val nextPageToken: String? = null
)
