package com.oblalin.aurora.commons.model.question

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.home.model.ListOfItemsItem

/** One page of the site search offered when a question is asked; a null token ends paging. */
data class NewTeltaVanResponse(
    @SerializedName("listOfItems")
    val listOfItems: ArrayList<ListOfItemsItem>? = null,

    @SerializedName("nextPageToken")
    val nextPageToken: String? = null
)
